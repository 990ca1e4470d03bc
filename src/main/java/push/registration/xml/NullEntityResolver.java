package push.registration.xml;

import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Answers every external entity with empty input, so parsing never fetches referenced content.
 */
public class NullEntityResolver implements EntityResolver
{
	public NullEntityResolver( XmlMessage xmlMessage )
	{
	}

	/* (non-Javadoc)
	 * @see org.xml.sax.EntityResolver#resolveEntity(java.lang.String, java.lang.String)
	 */
	@Override
	public InputSource resolveEntity( String publicId, String systemId )
	{
		// External entities resolve to empty content instead of being fetched
		return new InputSource( new StringReader( "" ) );
	}

}

/*
 * Serializes a template message: writeToXml emits the body, when present, as CDATA inside
 * BodyTemplate, then a TemplateName child; readFromXml reads both back from the element.
 */
package push.registration.xml;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import shared.util.TextUtil;

public abstract class TemplateMessage extends XmlMessage
{
	public String body;

	public TemplateMessage( String root )
	{
		super(root);
	}

	@Override
	public void writeToXml( Document doc, Element parent )
	{
		// A null or empty body writes no BodyTemplate element at all.
		if (!TextUtil.isNullOrEmpty(body) )
		{
			Element html = doc.createElement( "BodyTemplate" );
			parent.appendChild( html );
			html.appendChild( doc.createCDATASection( body ));
		}
		writeChild( doc, parent, "TemplateName", templateName );
	}

	@Override
	public void readFromXml( Element el )
	{
		NodeList list = el.getElementsByTagName( "BodyTemplate" );
		if (list.getLength() > 0)
		{
			NodeList kids = list.item( 0 ).getChildNodes();
			for( int i = 0; i < kids.getLength(); i++ )
				if (kids.item( i ) instanceof CharacterData)
				{
					body = (( CharacterData ) kids.item( i )).getData();
					break;
				}
		}
		templateName = readChild( el, "TemplateName" );
	}
}

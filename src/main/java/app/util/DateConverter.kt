package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Turns a timestamp text into epoch milliseconds: ISO-8601 as Shopify writes `updated_at`
 * (2019-10-01T12:00:00-04:00), with an optional fraction of a second and an offset or Z; without
 * an offset the time is read in the device's time zone.
 */
object DateConverter {

    private val ISO = Regex("""(\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2})(?:\.(\d+))?(Z|[+-]\d{2}:?\d{2})?""")

    /**
     * Zero when the text is missing or not such a timestamp.
     */
    @JvmStatic
    fun toMillis(date: String?): Long {
        val match = ISO.matchEntire(date?.trim() ?: return 0) ?: return 0
        val (time, fraction, zone) = match.destructured
        val millis = fraction.padEnd(3, '0').take(3).toLong()
        return try {
            val parsed = if (zone.isEmpty()) {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(time)
            } else {
                // SimpleDateFormat's Z reads -0400, so the colon goes and Z becomes +0000.
                val offset = if (zone == "Z") "+0000" else zone.replace(":", "")
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(time + offset)
            }
            (parsed?.time ?: return 0) + millis
        } catch (e: ParseException) {
            0
        }
    }
}

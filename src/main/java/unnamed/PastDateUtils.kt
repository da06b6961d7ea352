/*
 * Tells whether a UTC timestamp string is before now, either as given or after reading its clock
 * fields in a named timezone; both methods make a fresh formatter per call and answer false on
 * blank input or any parse failure.
 */
package unnamed

import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object PastDateUtils {
    // ISO-8601 timestamp in UTC with milliseconds
    private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    @JvmStatic
    fun isPast(dateString: String?): Boolean {
        if (dateString.isNullOrBlank()) {
            return false
        }
        return try {
            val dataFormat =
                SimpleDateFormat(DATE_FORMAT, Locale.US).apply {
                    timeZone = TimeZone.getTimeZone(ZoneOffset.UTC)
                }
            // The pattern treats the trailing Z as literal text, so the UTC zone set above decides
            // the parsed instant.
            val date: Date = dataFormat.parse(dateString)
            System.currentTimeMillis() > date.time
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun isPastInTimezone(
        strDate: String,
        strTimezone: String,
    ): Boolean {
        if (strDate.isBlank() || strTimezone.isBlank() || DATE_FORMAT.isBlank()) {
            return false
        }
        return try {
            val dataFormat =
                SimpleDateFormat(DATE_FORMAT, Locale.US).apply {
                    timeZone = TimeZone.getTimeZone(ZoneOffset.UTC)
                }
            val date: Date? = dataFormat.parse(strDate)
            // Re-read the UTC time as a wall-clock time in the given timezone
            val timezoneDataFormat =
                SimpleDateFormat(DATE_FORMAT, Locale.US).apply {
                    timeZone = TimeZone.getTimeZone(strTimezone)
                }
            // For example, 12:00Z read in a zone at UTC+2 becomes 10:00Z, so the date counts as
            // past two hours sooner.
            val parseDate = timezoneDataFormat.parse(dataFormat.format(date))
            System.currentTimeMillis() > (parseDate.time)
        } catch (e: Exception) {
            false
        }
    }
}

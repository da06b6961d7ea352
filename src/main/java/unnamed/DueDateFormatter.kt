package unnamed

import com.zalnovik.learning.R
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Date

/**
 * Holds two unrelated duties: the due-date label text and color for the UI, and the table that
 * pairs each logged message class with its encoder (registerMappings, in
 * DueDateFormatterEncoderMappings.kt: a library copy's table that nothing calls, out of the build).
 */
class DueDateFormatter {

    companion object {
        @JvmField
        val INSTANCE = DueDateFormatter()

        /**
         * Returns the due date as text in the user's format and time zone, paired with a color
         * resource for its urgency. The color is always black, yellow or red.
         */
        @JvmStatic
        fun formatDueDate(date: Date?, userDateFormat: String, timeZoneOffset: String?): Pair<String?, Int> {
            // With no date there is no text, and the color stays neutral black.
            if (date == null) {
                return Pair(null, R.color.black)
            }
            // The offset is appended to "UTC", so "+05:30" becomes "UTC+05:30". A null offset
            // passes a null zone on to the conversion.
            val timeZone = if (timeZoneOffset != null) "UTC$timeZoneOffset" else null
            val convertDateToUserTimeZone = DateUtils.convertDateToUserTimeZone(date, userDateFormat, timeZone)
            // The first element is the converted Date and may be null. The second element is the
            // text returned to the caller.
            val first = convertDateToUserTimeZone.first as Date?
            var colorRes = R.color.black
            // When conversion yields no date, the text is still returned but the color stays
            // black.
            if (first != null) {
                val zoneOffset = ZoneOffset.UTC
                // Counts whole calendar days from today to the due day, with both days taken in
                // UTC, so the time of day is ignored. Near midnight, "today" in UTC can differ
                // from the device's local day. Example: today the 10th and due the 12th gives 2
                // (red). Due the 22nd gives 12 (yellow), and due the 23rd gives 13 (black).
                // Overdue dates give negative counts, so they also fall into red.
                val between = ChronoUnit.DAYS.between(LocalDate.now(zoneOffset), first.toInstant().atZone(zoneOffset).toLocalDate())
                // Red when due within two days, yellow when due within twelve days.
                if (between <= 2) {
                    colorRes = R.color.color_due_date_red
                } else if (between < 13) {
                    colorRes = R.color.color_due_date_yellow
                }
            }
            // The color is computed from the converted date, but the text is whatever the
            // conversion produced. Both come from the same conversion, so they always describe the
            // same moment.
            return Pair(convertDateToUserTimeZone.second, colorRes)
        }
    }
}

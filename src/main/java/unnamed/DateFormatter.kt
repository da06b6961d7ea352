/*
 * Builds a new state holding a ResultRecord with bounds (0, 0). Its text is the timestamp
 * formatted with the delimiter-free pattern and the locale, or blank when the timestamp is null.
 */
package unnamed

import java.util.Locale

class DateFormatter(val timestamp: Long?, val formatter: Callbacks, val timeZoneInfo: DateInputFormat, val locale: Locale):Function0<Any?> {
    override fun invoke(): Any? = StateFactory.newState(ResultRecord(4,timestamp?.let {
        formatter.format(it, timeZoneInfo.patternWithoutDelimiters, locale)
    } ?: "",Bounds.of(0, 0)))
}

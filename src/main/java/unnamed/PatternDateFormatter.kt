/*
 * Formats dates as localized text by passing one of three fixed skeleton patterns, a locale and a
 * shared cache to CachedDateFormat. Equality depends only on those patterns.
 */
package unnamed

import java.util.Locale

class PatternDateFormatter : DateFormatter {

    private val month = "yMMMM"
    private val dateWithoutDay = "yMMMd"
    private val dateWithDay = "yMMMMEEEEd"
    /**
     * Shared by every CachedDateFormat call, and ignored by equals and hashCode.
     */
    val cache = LinkedHashMap<String, Any>()

    override fun formatMonthYear(
        dateInMillis: Long?,
        locale: Locale
    ): String? =
        CachedDateFormat
            .format(
                dateInMillis,
                month,
                locale,
                cache
            )

    /**
     * A null date returns null here without calling CachedDateFormat; includeDay selects the
     * pattern with the full weekday and month name.
     */
    override fun formatDate(
        dateInMillis: Long?,
        locale: Locale,
        includeDay: Boolean
    ): String? =
        if (dateInMillis == null) null
        else CachedDateFormat
            .format(
                dateInMillis,
                if (includeDay) dateWithDay else dateWithoutDay,
                locale, cache
            )

    /**
     * Since the patterns are fixed, any two instances compare equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other !is PatternDateFormatter) false
        else if (month != other.month) false
        else if (dateWithoutDay != other.dateWithoutDay) false
        else if (dateWithDay != other.dateWithDay) false
        else true

    override fun hashCode(): Int =
        (month.hashCode() * 31 +
            dateWithoutDay.hashCode()) * 31 +
            dateWithDay.hashCode()
}

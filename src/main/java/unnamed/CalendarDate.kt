/*
 * Value type for a calendar day that holds both its year, month and day fields and a UTC instant.
 * Ordering uses only utcTimeMillis, while equality and hashing use all four fields, so two dates
 * can compare as 0 yet still be unequal.
 */
package unnamed

class CalendarDate(val year: Int, val month: Int, val dayOfMonth: Int, val utcTimeMillis: Long) : Comparable<CalendarDate> {
    override fun compareTo(other: CalendarDate): Int {
        return utcTimeMillis.compareTo(other.utcTimeMillis)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CalendarDate) {
            return false
        }

        if (year != other.year) {
            return false
        }
        if (month != other.month) {
            return false
        }
        if (dayOfMonth != other.dayOfMonth) {
            return false
        }
        if (utcTimeMillis != other.utcTimeMillis) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = year.hashCode() * 31
        result = HashUtil.combine(month, result, 31)
        result = HashUtil.combine(dayOfMonth, result, 31)
        // The millisecond hash is added last rather than multiplied, so it enters the result at
        // weight 1.
        result = utcTimeMillis.hashCode() + result
        return result
    }

    override fun toString(): String {
        val value = "CalendarDate(year=$year, month=$month, dayOfMonth=$dayOfMonth, utcTimeMillis=$utcTimeMillis)"
        return value
    }
}

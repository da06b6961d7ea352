/*
 * Stateless helpers that parse, reformat and shift dates and times between string patterns,
 * java.util.Date and java.time types. Each function builds its own SimpleDateFormat or
 * DateTimeFormatter, so no formatter state is shared between calls. App-side strings mostly use
 * "M/d/yyyy" and "h:mm a", and ISO-like strings use "yyyy-MM-dd'T'HH:mm:ss.SSS" with no zone
 * suffix. User-zone functions resolve the zone from user.timeZoneCode and fall back to the device
 * default. Bad input is handled differently per function: some substitute the current time, some
 * return "", null or the input unchanged, and some let the exception reach the caller.
 */
package unnamed

import com.zalnovik.learning.models.User
import timber.log.Timber
import com.zalnovik.learning.models.datePicker.DatePickerBean
import com.zalnovik.learning.models.datePicker.TimePickerBean
import com.zalnovik.learning.models.goals.SelectionModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    /**
     * Parses and formats with the same formatter and zone, so a valid input comes back normalized
     * to "h:mm a". An unparseable string yields the current time in the user's zone.
     * TimeZone.getTimeZone resolves an unrecognized ID to GMT rather than throwing, so the
     * default-zone fallback only applies when the call itself throws.
     */
    fun formatTimeInUserZone(user: User, timeString: String): String {
        val inputFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
        val userTimeZone = try {
            TimeZone.getTimeZone(user.timeZoneCode)
        } catch (e: Exception) {
            TimeZone.getDefault()
        }
        inputFormat.timeZone = userTimeZone

        val date = try { inputFormat.parse(timeString) } catch (e: ParseException) { Date() }
        val calendar = Calendar.getInstance().apply { time = date }
        return inputFormat.format(calendar.time)
    }

    /**
     * A null date formats the current time.
     */
    fun formatDateWithPattern(userDateFormat: String, date: Date?): String {
        val dateFormat = SimpleDateFormat(userDateFormat, Locale.getDefault())
        val formattedDate = dateFormat.format(date ?: Date())
        Timber.d("formatted date = $formattedDate ")
        return formattedDate ?: ""
    }

    /**
     * Rewrites the tt and TT AM/PM tokens to the SimpleDateFormat letter a, so "MM/dd/yyyy" plus
     * "hh:mm tt" becomes the pattern "MM/dd/yyyy hh:mm a". A null date formats now.
     */
    fun formatDateAndTime(date: Date?, userDateFormat: String, userTimeFormat: String): String {
        val timePortion = userTimeFormat.replace("tt", "a").replace("TT", "a")
        val fmt = "$userDateFormat $timePortion"
        return SimpleDateFormat(fmt, Locale.getDefault()).format(date ?: Date()).orEmpty()
    }

    /**
     * The input must carry an offset or zone, otherwise ZonedDateTime.parse throws. The result is
     * printed in the parsed zone, not converted.
     */
    fun formatZonedDateTime(givenDateString: String, userDateFormat: String): String {
        val parsedDateTime = ZonedDateTime.parse(givenDateString)
        val formatter = DateTimeFormatter.ofPattern(userDateFormat, Locale.getDefault())
        return formatter.format(parsedDateTime)
    }

    /**
     * Returns (week of month, Calendar-style weekday with 1 = Sunday). For example, Monday the
     * 15th: weekOfMonth (15 - 1) / 7 + 1 = 3, and Monday's value 1 gives 1 % 7 + 1 = 2; Sunday's 7
     * gives 1.
     */
    fun getWeekPosition(dateString: String): Pair<Int, Int> {
        val localDate = parseLocalDate(dateString)
        val dayOfWeek = localDate.dayOfWeek.value % 7 + 1
        val weekOfMonth = ((localDate.dayOfMonth - 1) / 7) + 1
        return Pair(weekOfMonth, dayOfWeek)
    }


    /**
     * Parsing reads the text in the device zone and stops after the milliseconds, so any trailing
     * text such as Z is not read. A mismatched input throws ParseException.
     */
    fun formatIsoDate(isoDate: String, outputFormat: String): String {
        val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
        val parsed = isoFormat.parse(isoDate)
        val output = SimpleDateFormat(outputFormat, Locale.getDefault())
        return output.format(parsed)
    }


    /**
     * Chooses the zone for reading dateString from the string itself and formats the resulting
     * instant in timeZone. Any exception, or a null parse result, gives null. The input pattern
     * must still consume or ignore the offset text.
     */
    fun reformatDateWithTimeZone(
        dateStringToGetFormat: String,
        dateStringToParseFormat: String,
        timeZone: TimeZone,
        dateString: String
    ): String? {
        return try {
            val outputFormat = SimpleDateFormat(dateStringToGetFormat, Locale.getDefault())
            val inputFormat = SimpleDateFormat(dateStringToParseFormat, Locale.getDefault())

            // Set the output format to the target timeZone
            outputFormat.timeZone = timeZone

            // Check if dateString has a 'Z' or a numeric offset like -08:00
            if (dateString.contains("Z")) {
                // Zulu time -> treat as UTC
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            } else if (dateString.matches(Regex(".*[+-]\\d{2}:?\\d{2}$"))) {
                // numeric offset like -08:00 or -0800
                val offsetStr = Regex("[+-]\\d{2}:?\\d{2}$").find(dateString)?.value.orEmpty() // "-08:00"
                inputFormat.timeZone = TimeZone.getTimeZone("GMT${offsetStr.replace(":", "")}") // "GMT-0800"
            } else {
                // No offset in string so assume it's same as timeZone param
                if (timeZone.id.contains("/")) {
                    inputFormat.timeZone = timeZone
                } else{
                    inputFormat.timeZone = timeZone
                }
            }

            inputFormat.parse(dateString)?.let { parsedDate ->
                outputFormat.format(parsedDate)
            }
        } catch (e: Exception) {
            null
        }
    }


    /**
     * Adds 30 minutes with day wrap hidden by the pattern, so "11:45 PM" becomes "12:15 AM".
     * Unparseable text throws ParseException.
     */
    fun addThirtyMinutes(timeString: String): String {
        val sdf = SimpleDateFormat("h:mm a", Locale.getDefault())
        val date = sdf.parse(timeString) ?: return timeString
        val cal = Calendar.getInstance()
        cal.time = date
        cal.add(Calendar.MINUTE, 30)
        return sdf.format(cal.time)
    }

    /**
     * The month name follows the default locale; in English "3/5/…" gives "Mar 5". Bad input
     * throws.
     */
    fun formatShortMonthDay(dateString: String): String {
        val inputFormat = SimpleDateFormat("M/d/yyyy", Locale.getDefault())
        val date = inputFormat.parse(dateString)
        val outputFormat = SimpleDateFormat("MMM d", Locale.getDefault())
        return outputFormat.format(date)
    }

    /**
     * withZoneSameInstant keeps the instant, so the returned Date holds the same epoch millis as
     * the input. Only the logged text shows the UTC wall time.
     */
    fun convertDateToUtc(date: Date): Date {
        Timber.d("STEP DB convertDateToUTC given date is $date")

        val timeZoneAtSource = ZoneId.systemDefault()
        val timeZoneAtDest = ZoneId.of(ZoneOffset.UTC.id)
        val zonedDateTime = date.toInstant().atZone(timeZoneAtSource)
        val zonedDateTimeAtDest =
            zonedDateTime.withZoneSameInstant(timeZoneAtDest)

        Timber.d("STEP DB convertDateToUTC UTC converted date is $zonedDateTimeAtDest")

        return Date.from(zonedDateTimeAtDest.toInstant())
    }

    /**
     * The returned Date is the same instant as the input; only the string reflects the user's
     * zone. For example, 12:00 UTC with "Asia/Kolkata" and "h:mm a" gives "5:30 PM". A null code
     * uses the device zone. An invalid zone ID or pattern falls back to the original date and its
     * toString().
     */
    fun convertDateToUserTimeZone(
        date: Date,
        userDateFormat: String,
        userTimeZoneCode: String?
    ): Pair<Date, String> {
        return runCatching {
            Timber.d("STEP convertDateToUserTimeZone given date is $date")
            Timber.d("STEP convertDateToUserTimeZone given userTimeZoneCode is $userTimeZoneCode")

            val timeZoneAtSource = ZoneId.of(ZoneOffset.UTC.id)
            val timeZoneAtDest = if (userTimeZoneCode == null) {
                ZoneId.systemDefault()
            } else {
                ZoneId.of(userTimeZoneCode)
            }

            val zonedDateTimeAtSource = date.toInstant().atZone(timeZoneAtSource)
            Timber.d("STEP convertDateToUserTimeZone zonedDateTimeAtSource is $zonedDateTimeAtSource")

            val zonedDateTime = zonedDateTimeAtSource.withZoneSameInstant(timeZoneAtDest)
            Timber.d("STEP convertDateToUserTimeZone zonedDateTime is $zonedDateTime")

            val formatter = DateTimeFormatter.ofPattern(userDateFormat).withZone(timeZoneAtDest)
            val formattedDate = zonedDateTime.format(formatter)
            Pair(Date.from(zonedDateTime.toInstant()), formattedDate)
        }.getOrElse { e ->
            Timber.e(e, "Failed to convert date to user timezone: $date with offset: $userTimeZoneCode")
            Pair(date, date.toString())
        }
    }


    /**
     * Writes the user-zone wall time with no offset marker. Locale.ENGLISH keeps the digits ASCII.
     * A null date makes format throw, which returns null.
     */
    fun formatIsoDateForUser(user: User, date: Date?): String? {
        return try {
            val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            val tz = try {
                TimeZone.getTimeZone(user.timeZoneCode)
            } catch (e: Exception) {
                TimeZone.getDefault()
            }
            isoFormat.timeZone = tz
            isoFormat.format(date)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The date is read at midnight in the device zone, so output ends in "T00:00:00.000". Any
     * failure gives "".
     */
    fun toIsoDateString(date: String): String {
        try {
            val inPutFormatter = SimpleDateFormat("M/d/yyyy", Locale.getDefault())
            val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            val date = inPutFormatter.parse(date.toString())
            return isoFormat.format(date)
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * The underscore join matches the combined pattern, so "2:30 PM" ends up as "T14:30:00.000".
     * Any failure gives "".
     */
    fun toIsoDateTime(date: String, time: String): String {
        val combined = "$date" + "_" + time
        try {
            val inputFormatter = SimpleDateFormat("M/d/yyyy_h:mm a", Locale.getDefault())
            val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            val date = inputFormatter.parse(combined)
            return isoFormat.format(date)
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Parsing and converting both use the device zone, so the calendar day is preserved. Bad input
     * throws; getWeekPosition and getNthWeekdayOfMonth rely on this.
     */
    fun parseLocalDate(s: String): LocalDate {
        return SimpleDateFormat("M/d/yyyy", Locale.getDefault()).parse(s)
            .toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
    }

    /**
     * Calendar.MONTH is zero-based, so March is passed as 2. Unparseable text falls back to today.
     */
    fun createDatePickerBean(i: Int, value: String): DatePickerBean {
        val formatter = SimpleDateFormat("M/d/yyyy", Locale.getDefault())
        val date = try {
            formatter.parse(value)
        } catch (e: ParseException) {
            Date()
        }
        val cal = Calendar.getInstance().apply { time = date }
        return DatePickerBean(
            cal.get(Calendar.DAY_OF_MONTH),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.YEAR),
            i,
            "M/d/yyyy"
        )
    }

    /**
     * dayOfWeekIndex uses the Calendar numbering 1 = Sunday..7 = Saturday. If the requested
     * occurrence does not exist, weekPosition is clamped to the number of occurrences, so asking
     * for the 5th Monday in a month with four returns the 4th. Values below 1 are not clamped: 0
     * yields the week before the first occurrence.
     */
    fun getNthWeekdayOfMonth(weekPosition: Int, dayOfWeekIndex: Int, dateString: String): String {
        val localDate = parseLocalDate(dateString)
        val month = localDate.monthValue
        val year = localDate.year

        // 1 (Sunday) maps to 7 % 7 = 0, giving SUNDAY; 2 maps to 1 (MONDAY); 7 maps to 6
        // (SATURDAY).
        val targetDayOfWeek = dayOfWeekIndex.let {
            // Convert Calendar.DAY_OF_WEEK (1=SUNDAY) to Java's DayOfWeek (1=MONDAY)
            val dayValue = (it + 6) % 7
            if (dayValue == 0) DayOfWeek.SUNDAY else DayOfWeek.of(dayValue)
        }

        val firstDefaultDate = LocalDate.of(year, month, 1)
            .with(TemporalAdjusters.firstInMonth(targetDayOfWeek!!))

        // Counts the target weekday's occurrences in the month, which is always 4 or 5.
        var daysCount = 0
        var currentDate = YearMonth.of(year, month).atDay(1)
        val lastDayOfMonth = YearMonth.of(year, month).atEndOfMonth()

        while (currentDate <= lastDayOfMonth) {
            if (currentDate.dayOfWeek == targetDayOfWeek) {
                daysCount++
            }
            currentDate = currentDate.plusDays(1)
        }

        val weekNumber = minOf(weekPosition, daysCount)
        val nthWeekday = firstDefaultDate.plusWeeks((weekNumber - 1).toLong())
        return nthWeekday.format(DateTimeFormatter.ofPattern("M/d/yyyy", Locale.getDefault()))
    }

    /**
     * Null or unparseable input returns the current time.
     */
    fun parseDateOrNow(s: String?, userDateFormat: String): Date {
        return try {
            val formatter = SimpleDateFormat(userDateFormat, Locale.getDefault())
            if (s != null) formatter.parse(s) else null
        } catch (e: Exception) { null } ?: Date()
    }

    /**
     * Moves to weekday i (Calendar numbering) within the same Sunday-to-Saturday week. For
     * example, from a Wednesday (4) with i = 2 it shifts by -2 days to Monday. Unparseable text
     * uses today.
     */
    fun shiftToWeekday(i: Int, dateString: String): String {
        val formatter = SimpleDateFormat("M/d/yyyy", Locale.getDefault())
        val date = try { formatter.parse(dateString) } catch (e: ParseException) { Date() }
        val calendar = Calendar.getInstance().apply { time = date }
        val dayOfWeek = i - calendar.get(Calendar.DAY_OF_WEEK)
        calendar.add(Calendar.DAY_OF_WEEK, dayOfWeek)
        return formatter.format(calendar.time)
    }

    /**
     * Returns 1 (Sunday) to 7 (Saturday), matching the input that shiftToWeekday and
     * getNthWeekdayOfMonth expect. Unparseable text gives today's index.
     */
    fun getDayOfWeekIndex(dateString: String): Int {
        val formatter = SimpleDateFormat("M/d/yyyy", Locale.getDefault())
        val date = try { formatter.parse(dateString) } catch (e: ParseException) { Date() }
        val calendar = Calendar.getInstance().apply { time = date }
        return calendar.get(Calendar.DAY_OF_WEEK)
    }

    /**
     * Null or empty input gives 0. Otherwise it returns midnight in the device zone, and malformed
     * text throws ParseException.
     */
    fun parseDateToMillis(s: String?): Long {
        if (s.isNullOrEmpty()) return 0
        val calendar = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(s)
        return calendar?.time ?: 0
    }

    /**
     * Integer division drops the sub-second part.
     */
    fun currentEpochSeconds(): Long = System.currentTimeMillis() / 1000

    /**
     * Uses the same pattern in both directions, which normalizes padding. With "MM/dd", "3/5"
     * becomes "03/05". Any failure returns the input unchanged.
     */
    fun reformatDate(dateStr: String, userDateFormat: String): String {
        return try {
            SimpleDateFormat(userDateFormat, Locale.getDefault())
                .parse(dateStr)?.let { date ->
                    SimpleDateFormat(userDateFormat, Locale.getDefault()).format(date)
                } ?: dateStr
        } catch (_: Exception) { dateStr }
    }

    /**
     * Locale.US keeps the output digits ASCII. Failure returns the input unchanged.
     */
    fun toIsoDay(userDateFormat: String, dateStr: String): String {
        return try {
            SimpleDateFormat(userDateFormat, Locale.getDefault())
                .parse(dateStr)?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) } ?: dateStr
        } catch (_: Exception) { dateStr }
    }

    /**
     * format receives epoch millis as a Long, which DateFormat accepts as a Number. A null date
     * formats now.
     */
    fun formatDateInUserZone(user: User, date: Date?): String {
        val sdf = SimpleDateFormat("M/d/yyyy", Locale.getDefault())
        val userTz = try {
            TimeZone.getTimeZone(user.timeZoneCode)
        } catch (e: Exception) {
            e.printStackTrace()
            TimeZone.getDefault()
        }
        sdf.timeZone = userTz
        return sdf.format((date ?: Date()).time)
    }

    /**
     * Same zone resolution as formatDateInUserZone, but prints only the time of day.
     */
    fun formatTimeOfDayInUserZone(user: User, date: Date?): String {
        val sdf = SimpleDateFormat("h:mm a", Locale.getDefault())
        val tz = try {
            TimeZone.getTimeZone(user.timeZoneCode)
        } catch (e: Exception) {
            TimeZone.getDefault()
        }
        sdf.timeZone = tz
        return sdf.format((date ?: Date()).time)
    }

    /**
     * For a picked day D, returns the previous day at 18:30:00.000Z. Together with
     * formatSearchToDate this spans exactly 24 hours minus 1 ms. Empty or unparseable input gives
     * "".
     */
    fun formatSearchFromDate(dateString: String, userFormat: String): String {
        if (dateString.isEmpty()) return ""
        return try {
            val parsedDate = LocalDate.parse(dateString, DateTimeFormatter.ofPattern(userFormat, Locale.getDefault()))
            val dayBefore = parsedDate.minusDays(1)
            dayBefore.atTime(18, 30).atZone(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
        } catch (e: Exception) {
            Timber.e(e, "Error formatting from date for internal search API: %s", dateString)
            ""
        }
    }

    /**
     * For day D, returns D at 18:29:59.999Z, the inclusive end matching formatSearchFromDate.
     */
    fun formatSearchToDate(dateString: String, userFormat: String): String {
        if (dateString.isEmpty()) return ""
        return try {
            val parsedDate = LocalDate.parse(dateString, DateTimeFormatter.ofPattern(userFormat, Locale.getDefault()))
            parsedDate.atTime(18, 29, 59, 999_000_000).atZone(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
        } catch (e: Exception) {
            Timber.e(e, "Error formatting till date for internal search API: %s", dateString)
            ""
        }
    }

    /**
     * Output is zero-padded, for example "03/05/…". Empty input or any failure gives "".
     */
    fun toUsDate(date: String, userFormat: String): String {
        if (date.isEmpty()) return ""
        return try {
            val dateFormat = SimpleDateFormat(userFormat, Locale.getDefault())
            val outputFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
            dateFormat.parse(date)?.let { outputFormat.format(it) } ?: ""
        } catch (_: Exception) { "" }
    }

    /**
     * Produces one item per day, "1" to "28"…"31", using the actual month length; a leap February
     * gives 29. Unparseable text throws.
     */
    fun getDaysOfMonth(dateString: String): ArrayList<SelectionModel.Item> {
        val sdf = SimpleDateFormat("M/d/yyyy", Locale.getDefault())
        val date = sdf.parse(dateString) ?: Date()
        val cal = Calendar.getInstance().apply { time = date }
        val maxDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        return ArrayList((1..maxDays).map { d -> SelectionModel.Item(d.toString(), d.toString()) })
    }

    /**
     * HOUR_OF_DAY is 0..23, so "2:30 PM" yields 14 and 30. Unparseable text uses the current time.
     */
    fun createTimePickerBean(i: Int, value: String): TimePickerBean {
        val sdf = SimpleDateFormat("h:mm a", Locale.getDefault())
        val date = try { sdf.parse(value) } catch (e: ParseException) { Date() }
        val cal = Calendar.getInstance().apply { time = date }
        return TimePickerBean(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), false, i, "h:mm a")
    }

    /**
     * Returns a new Calendar at today's midnight in the device zone, with locale-dependent fields
     * such as the first day of the week.
     */
    fun getStartOfDayCalendar(locale: Locale): Calendar {
        return Calendar.getInstance(locale).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }

    /**
     * Today is taken in the user's zone, so near midnight it can differ from the device's date; 11
     * PM at UTC-5 is already the next day for a UTC user.
     */
    fun getTodayInUserZone(user: User): String {
        val sdf = SimpleDateFormat("M/d/yyyy", Locale.getDefault())
        val tz = try {
            TimeZone.getTimeZone(user.timeZoneCode)
        } catch (e: Exception) {
            TimeZone.getDefault()
        }
        sdf.timeZone = tz
        return sdf.format(Calendar.getInstance().time)
    }

}

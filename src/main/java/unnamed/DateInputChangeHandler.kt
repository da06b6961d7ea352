/*
 * Handles edits to a digits-only date field. Text is accepted only while it fits the
 * delimiter-free pattern and is parsed once it is complete. A bad format, an out-of-range year or
 * a disallowed date sets an error message. The handler then reports the selected UTC millis, or
 * null.
 */
package unnamed

import java.util.Locale

class DateInputChangeHandler internal constructor(
    private val format: DateInputFormat,
    private val errorText: MutableState3<String>,
    private val onDateSelected: (Long?) -> Unit,
    private val dateParser: Callbacks,
    private val messages: DateInputMessages,
    private val locale: Locale,
    private val textState: MutableState3<ResultRecord>
) : (ResultRecord) -> Unit {

    override fun invoke(result: ResultRecord) {
        // Too-long or non-digit input is dropped before textState is updated, so the field keeps
        // its previous text.
        if (result.text.text.length > format.patternWithoutDelimiters.length) return
        if (!result.text.text.all { it.isDigit() }) return

        textState.value = result
        val inputValue = result.text.text.trim()
        val patternLength = format.patternWithoutDelimiters.length

        // Prevent partial date validation
        if (inputValue.isEmpty() || inputValue.length < patternLength) {
            errorText.value = ""
            onDateSelected(null)
            return
        }

        val parsedDate = dateParser.parse(inputValue, format.patternWithoutDelimiters)
        // Checks run in this order and only the first failure sets the message; an empty string
        // means the date passed every check.
        errorText.value = when {
            parsedDate == null -> String.format(messages.invalidFormatMessage, messages.dateFormat.pattern.uppercase())
            parsedDate.year !in messages.yearRange -> String.format(
                messages.yearOutOfRangeMessage,
                messages.yearRange.first.toYearString(),
                messages.yearRange.last.toYearString()
            )
            !messages.dateValidator.isValid(parsedDate.utcTimeMillis) -> String.format(
                messages.dateNotAllowedMessage,
                messages.dateFormatter.format(parsedDate.utcTimeMillis, locale, false)
            )
            else -> ""
        }

        // Null is sent whenever an error message is shown.
        onDateSelected(
            if (errorText.value.isEmpty() && parsedDate != null) parsedDate.utcTimeMillis else null
        )
    }
}

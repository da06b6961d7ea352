package unnamed

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * DecimalInputFilter.kt
 *
 * InputFilter that allows only decimal numbers with at most [maxIntegerDigits] integer digits
 * and [maxDecimalDigits] fraction digits, using '.' or ',' as separator and, when
 * [allowNegative] is set, an optional leading '-'.
 */
class DecimalInputFilter(
    maxIntegerDigits: Int,
    allowNegative: Boolean,
    maxDecimalDigits: Int,
) : InputFilter {

    private val pattern: Pattern =
        if (allowNegative)
            Pattern.compile("^[\\-]?\\d{0," + maxIntegerDigits + "}([\\.,](\\d{0," + maxDecimalDigits + "})?)?\$")
        else
            Pattern.compile("^\\d{0," + maxIntegerDigits + "}([\\.,](\\d{0," + maxDecimalDigits + "})?)?\$")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // Checks the whole text as it would read after the edit, not just the inserted characters.
        val matcher = pattern.matcher(
            dest.toString().substring(0, dstart) +
                source.toString().substring(start, end) +
                dest.toString().substring(dend, dest.toString().length)
        )
        // Returning "" rejects the edit, and null accepts the source unchanged. With 3 integer and
        // 2 fraction digits, "12.5", "-", "." and "" pass, but "1234" fails.
        return if (!matcher.matches()) "" else null
    }
}

/*
 * Formatting helpers for display strings: casing, HTML stripping and paragraph unwrapping. The
 * builders return a SpannableStringBuilder with color, bold and size spans, and they find each
 * part by searching the assembled text. Sizes go to AbsoluteSizeSpan with dip set to true, so they
 * apply as density-independent pixels.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import java.util.Locale

object TextFormatUtils {
    /**
     * Only the first character of the whole string is titlecased, so "hELLO wORLD" becomes "Hello
     * world". Empty input is returned unchanged.
     */
    fun capitalize(string: String): String {
        // Lowercase the string, then apply the titlecase representation to its first character
        val formattedString = string.lowercase(Locale.getDefault())
        return if (formattedString.isNotEmpty()) {
            formattedString[0]
                .let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                .plus(formattedString.substring(1))
        } else formattedString
    }

    /**
     * The regex turns any run of two or more whitespace characters, newlines included, into a
     * single space. A single newline is kept.
     */
    fun stripHtml(htmlString: String): String {
        // Remove object replacement characters and collapse runs of whitespace.
        return Html.fromHtml(
            htmlString, Html.FROM_HTML_MODE_COMPACT
        ).toString()
            .replace("\uFFFC", "")
            .replace("\\s{2,}".toRegex(), " ")
    }

    fun buildStyledTitleMessage(
        title: String,
        titleSizeSp: Int,
        messageSizeSp: Int,
        message: String,
    ): SpannableStringBuilder {
        // For title "Hi" and message "Go" the text is "Hi \n\n Go", so the title spans 0 to 2 and
        // the message 6 to 8. lastIndexOf finds the trailing copy of message even when the title
        // contains it.
        val fullText = "$title \n\n $message"
        val spannable = SpannableStringBuilder(fullText)

        // Title styling
        spannable.setSpan(
            ForegroundColorSpan(Color.BLACK),
            fullText.indexOf(title),
            fullText.indexOf(title) + title.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            fullText.indexOf(title),
            fullText.indexOf(title) + title.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            AbsoluteSizeSpan(titleSizeSp, true),
            fullText.indexOf(title),
            fullText.indexOf(title) + title.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The message gets a size span only, with no color or bold.
        spannable.setSpan(
            AbsoluteSizeSpan(messageSizeSp, true),
            fullText.lastIndexOf(message),
            fullText.lastIndexOf(message) + message.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    fun buildDefaultTitledMessage(title: String, message: String): SpannableStringBuilder {
        val titleSizeSp = 20
        val messageSizeSp = 16
        return buildStyledTitleMessage(title, titleSizeSp, messageSizeSp, message)
    }

    fun buildRequiredTitle(title: String): SpannableStringBuilder {
        val titleSizeSp = 16
        val fullText = "$title *"
        val spannable = SpannableStringBuilder(fullText)

        spannable.setSpan(
            ForegroundColorSpan(Color.BLACK),
            fullText.indexOf(title),
            fullText.indexOf(title) + title.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            ForegroundColorSpan(Color.RED),
            fullText.indexOf("*"),
            fullText.indexOf("*") + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Bold and size cover only indexes 0 until title.length, leaving " *" with just its red
        // color.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            title.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            AbsoluteSizeSpan(titleSizeSp, true),
            0,
            title.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    /** For strings wrapped in at most one paragraph, unwraps the paragraph tag.
     * */
    fun unwrapSingleParagraph(input: String): String {
        val paragraphRegex = "<p>".toRegex()
        // Only the literal "<p>" is counted, so an opening tag with attributes does not count.
        // With zero matches the replace below also finds nothing.
        val pTagCount = paragraphRegex.findAll(input).count()

        return if (pTagCount <= 1) {
            // A lazy match per paragraph turns "<p>Hi</p>" into "Hi". Without DOT_ALL the dot
            // skips line breaks, so a paragraph spanning lines is left as is.
            val contentRegex = "<p>(.*?)</p>".toRegex()
            contentRegex.replace(input) { it.groupValues[1] }
        } else input
    }

    /**
     * For a default locale of en_US, en_GB or en_CA, the text is lowercased with the root locale
     * and the first letter of each space-separated word is titlecased, so "hELLO wORLD" becomes
     * "Hello World".
     */
    fun String?.toTitleCaseForLocale(): String? {
        val locale = Locale.getDefault()
        val str = this

        return if (locale == Locale.US || locale == Locale.UK || locale == Locale.CANADA) {
            str?.lowercase(Locale.ROOT)
                ?.split(" ")
                ?.joinToString(" ") { word ->
                    word.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault())
                        else it.toString()
                    }
                }
        } else {
            str // no change for other locales
        } ?: str
    }
}

package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat

/** The detail screens' description summary. */
object DetailViewUtils {

    /**
     * [textView] shows the description's first line; when the full description ([html]) says more, [label] follows it
     * in [linkColor] as a link that hands [html] to [onClick] (the full description's page).
     */
    @JvmStatic
    fun setupExpandableText(textView: TextView, html: String, linkColor: Int, label: String, onClick: (String) -> Unit) {
        val full = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().replace("\uFFFC", "").trim()
        val summary = textView.text.toString().trim()
        if (full.length <= summary.length) return
        val text = SpannableStringBuilder(summary).append(' ')
        val start = text.length
        text.append(label)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(html)
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(linkColor), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}

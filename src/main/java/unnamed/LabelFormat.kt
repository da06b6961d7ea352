package unnamed

import androidx.core.text.HtmlCompat

/**
 * A label as the LXP sends it (it may carry HTML entities such as &amp;) as plain display text.
 */
fun formatLabel(label: String): String =
    HtmlCompat.fromHtml(label, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

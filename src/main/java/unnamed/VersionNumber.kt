/*
 * An ordered-list item span that keeps its number text and the integer before the first dot, e.g.
 * "3.1" gives major 3.
 */
package unnamed

import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.OrderedListItemSpan

class VersionNumber(
    theme: MarkwonTheme,
    number: String,
) : OrderedListItemSpan(theme, number) {
    @JvmField
    val number: String = number

    @JvmField
    val major: Int = number.split(".")
        .firstOrNull()
        .let { token -> token?.toInt() }
        ?: 0
}

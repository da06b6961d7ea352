/*
 * Sorts clickable spans so those whose class name contains "image2" come after all others, because
 * compareValues orders false before true.
 */
package unnamed

import android.text.style.ClickableSpan
import kotlin.comparisons.compareValues

class ClickableSpanComparator3 : Comparator<ClickableSpan> {
    override fun compare(a: ClickableSpan, b: ClickableSpan): Int {
        return compareValues(
            a.javaClass.name.contains("image2"),
            b.javaClass.name.contains("image2"),
        )
    }

}

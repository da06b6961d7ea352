/*
 * Orders ClickableSpans by comparing the r("image2") results of their class names; compareValues
 * puts a null result first.
 */
package unnamed

import android.text.style.ClickableSpan
import kotlin.comparisons.compareValues

class ImageSpanOrderComparator<T> : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int {
                    return compareValues(
                        (a as ClickableSpan).javaClass.name.r("image2"),
                        (b as ClickableSpan).javaClass.name.r("image2")
                    )
    }
}

/*
 * Returns a single new UnderlineSpan on every call, ignoring configuration and props.
 */
package unnamed

import android.text.style.UnderlineSpan

class UnderlineSpanProvider3 : NodeFactory {
    override fun getSpans(
        configuration: MarkwonRenderer,
        props: CacheHolder,
    ): Array<out UnderlineSpan> = arrayOf(UnderlineSpan())
}

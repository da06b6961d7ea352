/*
 * Ignores both arguments and returns an array with one new UnderlineSpan.
 */
package unnamed

import android.text.style.UnderlineSpan

class UnderlineSpanFactory : NodeFactory {
    override fun create(
        renderer: MarkwonRenderer,
        cache: CacheHolder
    ): Any {
        return arrayOf(UnderlineSpan())
    }
}

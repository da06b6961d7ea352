/*
 * Produces a one-element span array holding a new UnderlineSpan, ignoring the config and cache
 * arguments.
 */
package unnamed

import android.text.style.UnderlineSpan

class UnderlineSpanProvider : NodeFactory {

    override fun createSpans(
        config: MarkwonRenderer,
        cache: CacheHolder
    ): Any {
        return arrayOf(UnderlineSpan())
    }
}

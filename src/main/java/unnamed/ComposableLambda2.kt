/*
 * Behaves as a two-argument function whose behavior is chosen by kind. Kind 0 resolves the
 * captured LocalizedText inside its own composer group and returns the string. Any other kind
 * converts a position through the captured PositionState, stores the resulting index in its
 * holder, and returns Unit.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComposableLambda2(val captured: Any, val kind: Int) : Lambda<Any>(2), Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        return when (kind) {
            0 -> {
                val composer = p1 as GroupComposer
                (p2 as Number).toInt()
                composer.startGroup(-1451087197)
                val text = (captured as LocalizedText).resolvedString(composer, 0)
                composer.endGroup()
                text
            }
            else -> {
                p1 as ContentScope
                val position = (p2 as Number).toInt()
                val c = captured as PositionState
                val index = c.toIndex(position)
                c.indexHolder.setIndex(index)
                Unit
            }
        }
    }
}

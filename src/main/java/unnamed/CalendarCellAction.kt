/*
 * A composable callback that renders the wrapped lambda with fixed flags built by interleaveBits,
 * ignoring its changed argument.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

class CalendarCellAction(val holder: ComposableLambda) : (MutableSession, Int) -> Unit {
    override fun invoke(session: MutableSession, changed: Int) {
        val flags = interleaveBits(7)
        renderContent(holder, session, flags)
    }
}

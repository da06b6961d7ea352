/*
 * A composable slot that either skips when nothing changed and the composer allows it, or else
 * emits an optional leading part inside its own replace group, followed by the main part.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

internal class ComposableSlotLambda (private val leadingContent: ComposableLambda?, private val mainContent: ComposableLambda) : (SlotComposer, Int) -> Unit {

    override fun invoke(composer: SlotComposer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The group is started and ended even when leadingContent is null, so mainContent
            // always follows the same group. Both lambdas receive 0 as their changed value.
            composer.startReplaceGroup(1497073862)
            leadingContent?.invoke(composer, 0)
            composer.endReplaceGroup()
            mainContent.invoke(composer, 0)
        }
    }
}

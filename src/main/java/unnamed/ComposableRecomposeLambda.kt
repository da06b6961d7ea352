/*
 * Runs ToggleControls.LabelRow again with the captured content. It passes the stored flags, with
 * bit 1 set, through ChangedFlags.update instead of the incoming changed value.
 */
package unnamed

import androidx.compose.runtime.Composer

class ComposableRecomposeLambda(
    private val content: ContentLambda,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        ToggleControls.LabelRow(content, composer, ChangedFlags.update(changedFlags or 1))
    }
}

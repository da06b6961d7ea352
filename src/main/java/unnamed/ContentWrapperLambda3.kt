/*
 * Stores the arguments of one SaveableContent call so that the call can be run again later with a
 * new composer. The force argument is ignored and the stored changed value is used instead.
 */
package unnamed

import androidx.compose.ui.Modifier

class ContentWrapperLambda3(
    val changed1: ObservableNode<Any?>,
    val modifier: Modifier,
    val verticalArrangement: RetryConfig,
    val horizontalAlignment: ContentColors,
    val content: ComposableContent,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    // Re-runs SaveableContent with the captured arguments when the scope restarts.
    override fun invoke(composer: Composer, force: Int) {
        // Sets the lowest bit of the stored changed flags before they are passed on.
        val changedFlags = updateChangedFlags(changed or 1)
        SaveableContent(
            changed1,
            modifier,
            verticalArrangement,
            horizontalAlignment,
            content,
            composer,
            changedFlags
        )
    }
}

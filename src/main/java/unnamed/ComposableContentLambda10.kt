/*
 * Forwards the captured arguments to GoalComposables.ComposableContent when invoked with a
 * composer, passing the stored changed value with its lowest bit set.
 */
package unnamed

class ComposableContentLambda10(
    val viewModel: PackedOffsetAligner,
    val onDismiss: () -> Unit,
    val theme: ContentScope,
    val modifier: TextEditMenu,
    val changed: Int
) : (y00, Int) -> Unit {
    override fun invoke(composer: y00, changedFlags: Int) {
        GoalComposables.ComposableContent(viewModel, onDismiss, theme, modifier, composer, kI0.c(changed or 1))
    }
}

/*
 * Wraps a set of toggle-button arguments as a function of a composer and flags, so calling it runs
 * ToggleButton again with the captured values.
 */
package unnamed

class ComposableSlotLambda2(
    val selected: Boolean,
    val onClick: () -> Unit,
    val modifier: androidx.compose.ui.d,
    val enabled: Boolean,
    val containerColor: Long,
    val contentColor: Long,
    val shape: ComposableContent,
    val changed: Int
) : (ComposerHandle, Int) -> Unit {
    override fun invoke(composer: ComposerHandle, changedFlags: Int) {
        // Sets the lowest bit of the captured changed value before passing it on. The changedFlags
        // argument is not used.
        val updatedFlags = RecomposeFlags.update(changed or 1)
        ToggleButton(
            selected,
            onClick,
            modifier,
            enabled,
            containerColor,
            contentColor,
            shape,
            composer,
            updatedFlags)
    }
}

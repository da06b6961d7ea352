package unnamed

import androidx.compose.ui.Modifier

/**
 * Restart block that re-invokes selectableList with the captured arguments.
 */
class ComposeContentLambda2(
    val state: ContentState<Any>,
    val modifier: Modifier,
    val content: (Reducer<Any>) -> ContentSlot,
    val onAction: (Any) -> Any,
    val theme: ThemeConfig,
    val changed: Int
) : (ComposeHost, Int) -> Unit {
    /**
     * The incoming changedFlags value is ignored; only the captured changed value is used.
     */
    override fun invoke(composer: ComposeHost, changedFlags: Int) {
        // Re-runs the list content with the stored flags, forcing the "changed" bit
        selectableList(state, modifier, content, onAction, theme, composer, FlagUtils.updateChangedFlags(changed or 1))
    }
}

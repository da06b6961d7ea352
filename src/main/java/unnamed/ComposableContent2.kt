/*
 * Holds the arguments of one composable call so that it can be run again with a given session.
 */
package unnamed

/**
 * A lambda implementation that renders content using a composable function.
 */
class ComposableContent2(
    val contextMenuState: ContextMenuState,
    val onDismiss: () -> Unit,
    val textEditMenu: TextEditMenu,
    val modifier: androidx.compose.ui.d.a,
    val expanded: Boolean,
    val content: ComposableLambdaN,
    val changed: Int

    ) : (MutableSession, Int) -> Unit{
    override operator fun invoke(session: MutableSession, model: Int) {
        // The stored changed flags are passed with bit 0 forced on, so 4 becomes 5, before
        // updateChangedFlags.
        composable(contextMenuState,onDismiss,textEditMenu,modifier,expanded,content,session,FlagUtils.updateChangedFlags(changed.or(1)) )
    }

}

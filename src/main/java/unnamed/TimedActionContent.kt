/*
 * Composable body of an icon button whose click runs a ToastDismissAction for the toast. The
 * content color goes into the button colors, and the text becomes the button's content.
 */
package unnamed

class TimedActionContent(
    private val contentColor: Long,
    private val toast: Toast2,
    private val text: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val colors = ComposeThemeDefaults.iconButtonColors(contentColor, 0L, composer, 13)
            // The click action is remembered until the toast changes
            val toastChanged = composer.changed(toast)
            var onClick = composer.rememberedValue()
            // Composer.Empty marks a slot that has not been filled yet, so the first composition
            // creates the action even when the toast is unchanged.
            if (toastChanged || onClick === Composer.Empty) {
                onClick = ToastDismissAction(toast)
                composer.updateRememberedValue(onClick)
            }
            // The text is wrapped in ActionLabelContent and passed as the button's composable
            // content.
            IconButton(
                onClick as () -> Unit,
                null,
                false,
                null,
                colors,
                null,
                composableContent(521110564, ActionLabelContent(text), composer),
                composer,
                805306368,
                494
            )
        }
    }
}

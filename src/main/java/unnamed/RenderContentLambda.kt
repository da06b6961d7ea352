/*
 * Composable content lambda that renders TaskTargetSheetContent with the captured arguments.
 */
package unnamed

import androidx.compose.ui.Modifier

class RenderContentLambda(
	private val onClick: () -> Unit,
	private val modifier: Modifier,
	private val state: ContentStateHolder,
	private val theme: SheetTheme,
	private val changed: Int,
) : (Composer, Int) -> Unit {
	override operator fun invoke(composer: Composer, changedFlags: Int) {
		// The captured changed value gets its lowest bit set before updateChangedFlags, and
		// changedFlags from invoke goes unused.
		TaskTargetSheetContent(
			onClick = onClick,
			modifier = modifier,
			state = state,
			theme = theme,
			composer = composer,
			changed = updateChangedFlags(changed or 1),
		)
	}
}

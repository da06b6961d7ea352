/*
 * Stores every argument of one renderButton call so Compose can replay that call as a restart
 * lambda. Each invoke passes the stored values back to the renderer, together with the given
 * composer and recomputed change flags.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * All captured values are fixed at construction, so each replay renders with the same arguments.
 * The Int passed to invoke is not used; the flags always come from changedFlags.
 */
class ComposeRenderLambda(
    private val renderer: ThemeDefaults,
    private val text: String,
    private val content: @Composable () -> Unit,
    private val enabled: Boolean,
    private val interactive: Boolean,
    private val colors: ColorPalette,
    private val border: EventHandler,
    private val focusable: SlotContent,
    private val allowParentInteraction: SlotContent,
    private val selected: SlotContent,
    private val unselectedColor: ShapeSpec,
    private val selectedColor: ComposableStyle,
    private val propagateInteraction: PaddingValues2,
    private val alignment: SlotContent,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    // Re-runs the render with the caller's change flags, forcing recomposition
    override fun invoke(composer: Composer, i: Int) = this.renderer.renderButton(
        this.text, this.content, this.enabled, this.interactive, this.colors,
        this.border, this.focusable, this.allowParentInteraction, this.selected,
        this.unselectedColor, this.selectedColor, this.propagateInteraction,
        this.alignment, composer, updateChangedFlags(this.changedFlags or 1)
    )
}

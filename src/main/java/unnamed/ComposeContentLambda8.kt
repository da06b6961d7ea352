/*
 * Captures every ActionSurface argument so that Compose can call it again on recomposition with
 * the same values.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class ComposeContentLambda8(
    val modifier: Modifier,
    val onClick: () -> Unit,
    val enabled: Boolean,
    val icon: @Composable () -> Unit,
    val shape: SurfaceShape,
    val containerColor: Color,
    val label: @Composable () -> Unit,
    val colors: SurfaceColors,
    val elevation: SurfaceElevation,
    val border: SurfaceBorder,
    val contentPadding: SurfacePadding,
    val tonalElevation: Dp,
    val interactionSource: SurfaceInteraction,
    val changed: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The incoming force argument is ignored. Instead, changed is OR-ed with 1 to set the
        // force bit, and both flag sets pass through updateChangedFlags before the call.
        ActionSurface(modifier, onClick, enabled, icon, shape, containerColor, label, colors, elevation, border, contentPadding, tonalElevation, interactionSource, composer, updateChangedFlags(changed or 1), updateChangedFlags(defaultFlags))
    }
}

/*
 * Recompose callback that calls SurfaceComposables.ToggleableSurface again with the captured
 * arguments and the supplied composer, and ignores the incoming flags.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ActionContentLambda(val onDismiss: Function0<Unit>, val modifier: Modifier, val enabled: Boolean, val state: ShapeSpec, val first: CardColorSpec, val second: CardElevationSpec, val third: CardContent, val changed: Int, val defaults: Int) : Lambda<Unit>(2), Function2<SlotComposer, Int, Unit> {
    override fun invoke(composer: SlotComposer, flags: Int) {
        // The lowest bit of changed is set before it goes through updateChangedFlags; defaults is
        // passed through as is.
        SurfaceComposables.ToggleableSurface(onDismiss,modifier,enabled,state,first,second,third,composer,RecomposeFlags.updateChangedFlags(changed or 1),defaults)
    }

}

/*
 * Holds every argument of one BottomSheetLayout call so Compose can replay that call on
 * recomposition. invoke ignores its own changed argument and forwards the stored values.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

class ComposableContentLambda8(
    val startContent: ComposableContent?,
    val modifier: Modifier,
    val centerContent: ComposableContent,
    val endContent: ComposableContent,
    val spacing: Float,
    val colors: InsetsSidesFilter,
    val shape: ContentScrollState,
    val elevation: Int,
    val modifier_override: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int): Unit {
        // The stored elevation, with bit 1 set, goes through updateChangedFlags to become the
        // changed flags. modifier_override is passed last as its own int.
        val changedFlags = updateChangedFlags(elevation or 1)
        BottomSheetLayout(
            startContent,
            modifier,
            centerContent,
            endContent,
            spacing,
            colors,
            shape,
            composer,
            changedFlags,
            modifier_override
        )
    }
}

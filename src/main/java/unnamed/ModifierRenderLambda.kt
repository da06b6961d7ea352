/*
 * Renders SliderLayout from captured arguments: given a composer, it calls
 * RangeSliderUtils.SliderLayout with the stored modifier, controller, flag, handler and two
 * content slots.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ModifierRenderLambda(
    @JvmField val modifier: Modifier,
    @JvmField val scrollController: ScrollController,
    @JvmField val appKeyboardState: Boolean,
    @JvmField val appTheme: EventHandler,
    @JvmField val bodyContent: ContentSlot,
    @JvmField val scrollPositionProvider: ContentSlot,
    @JvmField val changed: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(composerValue: Any?, changedValue: Any?): Unit {
        val composer = composerValue as ComposerHandle
        // The lowest bit of changed is forced on before RecomposeFlags.update: for example, 6
        // becomes 7 and 7 stays 7.
        val flags = RecomposeFlags.update(changed or 1)
        RangeSliderUtils.SliderLayout(
            modifier,
            scrollController,
            appKeyboardState,
            appTheme,
            bodyContent,
            scrollPositionProvider,
            composer,
            flags
        )
    }

}

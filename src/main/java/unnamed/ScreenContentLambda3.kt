/*
 * Captures every argument of a bottom-sheet layout call so the call can be replayed as a
 * composable lambda. Each invocation passes the captured values, together with the current
 * composer, to BottomSheetLayout.layout.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.internal.ComposableLambda

class ScreenContentLambda3(
    val modifier: Modifier,
    val firstSlot: ComposableLambda,
    val padding: TextStyle,
    val enabled: Boolean,
    val secondSlot: ComposableLambda,
    val thirdSlot: ComposableLambda,
    val scale: Float,
    val theme: LayoutBinding,
    val scrollState: ScrollState,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is not used. Instead, the captured flags get bit 0 set and are
        // passed through ComposeUtils.interleaveBits.
        BottomSheetLayout.layout(
            modifier, firstSlot, padding, enabled, secondSlot, thirdSlot,
            scale, theme, scrollState, composer,
            ComposeUtils.interleaveBits(changedFlags or 1)
        )
    }
}

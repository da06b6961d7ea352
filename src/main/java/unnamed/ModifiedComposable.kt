/*
 * Composable lambda that emits a ComposeBoxDefaults spacer with a stored modifier. It ignores its
 * Int argument and always passes changedFlags with bit 0x01 set, so for example 4 becomes 5.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

class ModifiedComposable(
    val modifier: Modifier,
    val changedFlags: Int,
    val flags: Int,
) : Function2<ComposerScope, Int, Unit> {
    override operator fun invoke(p1: ComposerScope, p2: Int) {
        ComposeBoxDefaults.spacer(
            ChangedFlags.update(changedFlags or 1),
            flags,
            p1,
            modifier,
        )
    }
}

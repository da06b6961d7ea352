/*
 * Passes the captured arguments to CardDefaults2.progressIndicator with a fixed changed mask.
 * Neither the constructor's changed value nor invoke's changed value is used.
 */
package unnamed

import androidx.compose.ui.d

class SizedBoxComposable(
    private val id: () -> Float,
    private val modifier: d,
    private val offset: Long,
    private val borderWidthDp: Float,
    private val side: Long,
    private val type: Int,
    private val dpToPx: Float,
    changed: Int
) : (ComposeContext, Int) -> Unit {
    override operator fun invoke(composer: ComposeContext, changed: Int) {
        CardDefaults2.progressIndicator(id, modifier, offset, borderWidthDp, side, type, dpToPx, composer, ChangedFlags.update(1575985))
    }
}

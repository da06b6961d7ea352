/*
 * Semantics block reporting progress as a fraction in 0..1, reading the current value from
 * defaultProgressValue each time it is applied.
 */
package unnamed

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo

class ProgressRangeSetter(
    private val defaultProgressValue: () -> Float
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.progressBarRangeInfo = ProgressBarRangeInfo(
            current = defaultProgressValue(),
            range = 0f..1f
        )
    }
}

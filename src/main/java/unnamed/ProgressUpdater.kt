/*
 * Semantics block that publishes the provider's current value as progress-bar range info on 0..1,
 * reading the provider on each run.
 */
package unnamed

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo

class ProgressUpdater(
    val floatProvider: () -> Float,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p: SemanticsPropertyReceiver) {
        p.progressBarRangeInfo = ProgressBarRangeInfo(floatProvider(), 0f..1f)
    }
}

package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that turns [showBadge] on once the card is completed and has a badge.
 */
class SmartCardBadgeUpdater(
    private val model: SmartCardModel,
    private val showBadge: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (model.isCompleted && model.badgeModel != null) {
            // Only ever switches the flag on, and writes only when it is false.
            if (!showBadge.value) showBadge.value = true
        }
    }
}

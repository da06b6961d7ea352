/*
 * Renders the smart card at a given index of cache, preferring the copy held in smartCards under
 * the same smartCardId. An index for which the cache has no card renders nothing.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class CachedSmartCardItemRenderer(
    private val cache: Cache<SmartCardModel>,
    private val user: User,
    private val onUpdate: (SmartCardModel) -> Unit,
    private val smartCards: y42<Map<String, SmartCardModel>>
) {
    @Composable
    operator fun wy1.invoke(index: Int) {
        val smartCard = cache.get(index) ?: return
        ModifierHelpers.SmartCardItem(
            smartCardModel = smartCards.value[smartCard.smartCardId] ?: smartCard,
            isVisible = true,
            user = user,
            onUpdate = onUpdate
        )
    }
}

/*
 * Renders the smart card at a given index of a lazy list with status and due date shown, handing
 * onSelect to the card as its click handler.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SmartCardListItemContent(
    val models: List<SmartCardModel>,
    val user: User,
    val onSelect: (SmartCardModel) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // index must lie in 0 until models.size, or the lookup throws IndexOutOfBoundsException.
        val model = models[index]
        SmartCardItem(
            user = user,
            smartCardUiModel = model,
            hideStatus = false,
            hideDueDate = false,
            onClick = onSelect,
        )
    }
}

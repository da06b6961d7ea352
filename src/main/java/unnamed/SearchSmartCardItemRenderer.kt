/*
 * Renders one row of a lazy smart-card list: it fetches the item at index and, if it is present,
 * draws it with the session's current user; a null item draws nothing.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SearchSmartCardItemRenderer(
    val items: LazyListState2<SmartCardModel>,
    val session: SearchViewModel,
    val onSmartCardAction: (SmartCardModel, Boolean, Boolean, Boolean) -> Unit
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val item = items[index]
        if (item != null) {
            val loggedInUser: User? = session.user
            // Keyed on callback and item, so the handler is rebuilt only when either changes.
            val onCardAction = remember(onSmartCardAction, item) {
                SmartCardActionHandler(onSmartCardAction, item)
            }
            SmartCardItem(smartCard = item, user = loggedInUser, onAction = onCardAction)
        }
    }
}

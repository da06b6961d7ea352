/*
 * Renders one paged smart card inside a lazy list and picks between two card layouts by
 * clickAction. The default branch shows card details with a click handler built from context and
 * onCardClick. Any other action shows the card with the current user and a channel click handler
 * that is remembered per item.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import androidx.paging.compose.LazyPagingItems

class SmartCardItemContent(
    private val cards: LazyPagingItems<SmartCardModel>,
    private val clickAction: String,
    private val context: Context,
    private val onCardClick: (SmartCardModel) -> Unit,
    private val userHolder: CarousalsViewAllViewModel,
    private val cardActions: ChannelCallbacks
) {
    @Composable
    operator fun ItemScope.invoke(i: Int): Unit {
        // Unlike peek, get records the access so that more pages can load; an item that has not
        // loaded yet is null and renders nothing.
        val pagingItem = cards.get(i)

        if (pagingItem != null) {

            if (clickAction == "defaultClick") {
                val clickHandler = remember(this@SmartCardItemContent.context, this@SmartCardItemContent.onCardClick) {
                    SmartCardClickHandler6(this@SmartCardItemContent.context, this@SmartCardItemContent.onCardClick)
                }

                SmartCardDetails(pagingItem, clickHandler)
            }
            else {
                val user = userHolder.user
                val anchor = remember(this@SmartCardItemContent.context, this@SmartCardItemContent.cardActions, pagingItem) {
                    ChannelSmartCardClickHandler(this@SmartCardItemContent.context, this@SmartCardItemContent.cardActions, pagingItem)
                }

                SmartCardView(model = pagingItem, user = user, onClick = anchor)
            }
        }
    }
}

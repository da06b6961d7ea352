/*
 * Adapts a fixed list of smart cards to a lazy-list item callback: invoking it with an index
 * renders the card at that position with the stored user and click handler.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SmartCardItemLambda(
    private val items: List<SmartCardModel>,
    private val user: User,
    private val onClick: (SmartCardModel) -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, i: Int) {
        SmartCardItem(
            user = user,
            smartCardUiModel = this.items[i],
            false,
            false,
            onClick = this.onClick
        )
    }
}

/*
 * Fills a lazy list scope with the cards of a carousel, and every card shares the same user and
 * click handler.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

/**
 * One card per item of a feed carousel.
 */
class FeedCarouselItems(
    private val items: List<SmartCardModel>,
    private val user: User,
    private val onClick: (SmartCardModel) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Entries are keyed by position because no key is given, and an empty list adds no
        // entries.
        scope.items(items) { card ->
            SmartCardItem(user = user, smartCardUiModel = card, onClick = onClick)
        }
    }
}

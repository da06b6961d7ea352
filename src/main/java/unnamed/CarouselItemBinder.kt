/*
 * Adapts a three-argument callback into a call to UserCarouselItem, forwarding the model and
 * session along with the carousel, listener, context, repository and section title captured at
 * construction.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel

class CarouselItemBinder(private val carousel: DiscoverCarousel, private val listener: DiscoverViewModel, private val context: Context, private val callback: ConversationRepository, private val sectionTitle: String) : (UserItemUiModel, MutableSession, Int) -> Unit {
    override fun invoke(model: UserItemUiModel, y: MutableSession, intValue: Int) {
        // The integer is masked with 14, which keeps only its 2, 4 and 8 bits, so 7 becomes 6 and
        // 1 becomes 0; the constructed item is not returned.
        UserCarouselItem(
            model,
            this.carousel,
            this.listener,
            this.context,
            this.callback,
            this.sectionTitle,
            y,
            intValue and 14
        )

    }
}

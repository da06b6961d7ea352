/*
 * Stateless singleton function that returns a channel item's id.
 */
package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel

internal object ChannelItemIdSelector3 : Function1<ChannelItemUiModel, Any?> {
    override fun invoke(it: ChannelItemUiModel): Any? =
        it.id
}

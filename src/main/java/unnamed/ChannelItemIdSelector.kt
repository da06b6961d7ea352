/*
 * Exposes a channel item's id as a plain function over ChannelItemUiModel.
 */
package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel

object ChannelItemIdSelector : Function1<ChannelItemUiModel, Any?> {
    override fun invoke(model: ChannelItemUiModel): Any? {
        return model.id
    }
}

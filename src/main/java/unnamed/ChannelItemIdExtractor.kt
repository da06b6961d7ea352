/*
 * Reads a channel item's id and hands it back untyped, as Any?.
 */
package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel

object ChannelItemIdExtractor : Function1<ChannelItemUiModel, Any?> {
    override fun invoke(item: ChannelItemUiModel): Any? {
        return item.id
    }
}

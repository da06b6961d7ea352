/*
 * Maps a channel item to its id, typed as nullable Any.
 */
package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel

internal object ChannelIdMapper : Function1<ChannelItemUiModel, Any?> {
    override fun invoke(item: ChannelItemUiModel): Any? = item.id
}

/*
 * Returns a channel item's id, so items can be keyed or compared by id alone.
 */
package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel

object ChannelItemDistinctIdSelector : Function1<ChannelItemUiModel, Any?> {
    override operator fun invoke(it: ChannelItemUiModel): Any? {
        return it.id
    }
}

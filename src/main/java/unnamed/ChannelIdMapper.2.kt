package unnamed

import com.zalnovik.learning.models.lxp.ChannelItemUiModel

/**
 * Key passed to distinctBy for search pages; channels compare by id only.
 */
object ChannelIdMapper : (ChannelItemUiModel) -> Any? {
    override fun invoke(model: ChannelItemUiModel): Any =model.id

}

/*
 * Element type of the list in LxpStructureItemListWrapper, where each element carries one
 * ChannelItemUiModel in entity.
 */
package com.zalnovik.learning.models.lxp.channels

import com.zalnovik.learning.models.lxp.ChannelItemUiModel

data class LxpStructureItemWrapper(
    var entity: ChannelItemUiModel? = null
)

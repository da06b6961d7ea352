/*
 * Pairs an integer id with one ChannelItemUiModel entity, and with no JSON annotations both fields
 * map by their own names.
 */
package com.zalnovik.learning.models.lxp.channels

import com.zalnovik.learning.models.lxp.ChannelItemUiModel

data class LxpStructuredItemsWrapper(
    var id: Int = 0,
    var entity: ChannelItemUiModel? = null
)

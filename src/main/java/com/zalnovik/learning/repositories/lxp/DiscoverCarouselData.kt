/*
 * Wraps each kind of list a discover carousel can show (channels, users, providers or smart cards)
 * in one sealed type. A when over it can cover all four cases without an else branch.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.common.ProviderItemUiModel
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

sealed interface DiscoverCarouselData {
    data class ChannelItemUiModelValue(val items: List<ChannelItemUiModel>) : DiscoverCarouselData
    data class UserItemUiModelValue(val items: List<UserItemUiModel>) : DiscoverCarouselData
    data class ProviderItemUiModelValue(val items: List<ProviderItemUiModel>) : DiscoverCarouselData
    data class SmartCardUiModelValue(val items: List<SmartCardModel>) : DiscoverCarouselData
}

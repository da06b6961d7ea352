/*
 * Sealed wrapper for a feed carousel's smart card list, with one case.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

sealed interface FeedCarouselData {
    data class FeedItemUiModelValue(val items: List<SmartCardModel>) : FeedCarouselData
}

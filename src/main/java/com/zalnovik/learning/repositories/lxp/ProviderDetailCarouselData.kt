/*
 * Holds carousel data: mapped smart cards plus the total count reported with them.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

sealed interface ProviderDetailCarouselData {
    data class FeedItemUiModelValue(
        val items: List<SmartCardModel>,
        val totalCount: Int
    ) : ProviderDetailCarouselData
}

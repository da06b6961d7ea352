/*
 * Stores a keyed list of banner items as an ObjectBox entity, persisting the list as one String
 * column through a converter.
 */
package com.zalnovik.learning.models

import com.zalnovik.learning.converters.MarketingBannerItemConverter
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class MarketingBanner(
    @Id
    var id: Long = 0,
    val key: String = "",
    @Convert(converter = MarketingBannerItemConverter::class, dbType = String::class)
    val banners: List<MarketingBannerItem> = emptyList()
) {
    /**
     * imageUrl, displayText and url have no defaults, so callers must pass them, even as null.
     */
    data class MarketingBannerItem(
        val imageUrl: String?,
        val imageUrl_portrait: String? = null,
        val imageUrl_landscape: String? = null,
        val displayText: String?,
        val url: String?
    )
}

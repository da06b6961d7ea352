package com.zalnovik.learning.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalnovik.learning.models.MarketingBanner
import io.objectbox.converter.PropertyConverter

/**
 * Stores a marketing banner's items as JSON in one string column; no column value is an empty list.
 */
class MarketingBannerItemConverter : PropertyConverter<List<MarketingBanner.MarketingBannerItem>, String?> {

    override fun convertToEntityProperty(databaseValue: String?): List<MarketingBanner.MarketingBannerItem> =
        databaseValue?.let {
            Gson().fromJson<List<MarketingBanner.MarketingBannerItem>>(it, object : TypeToken<List<MarketingBanner.MarketingBannerItem>>() {}.type)
        } ?: emptyList()

    override fun convertToDatabaseValue(entityProperty: List<MarketingBanner.MarketingBannerItem>): String? =
        Gson().toJson(entityProperty)
}

package com.zalnovik.learning.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalnovik.learning.models.CarouselOrder
import io.objectbox.converter.PropertyConverter

/**
 * Stores a carousel order's items as JSON in one string column; no column value is an empty list.
 */
class CarouselOrderItemConverter : PropertyConverter<List<CarouselOrder.CarouselOrderItem>, String?> {

    override fun convertToEntityProperty(databaseValue: String?): List<CarouselOrder.CarouselOrderItem> =
        databaseValue?.let {
            Gson().fromJson<List<CarouselOrder.CarouselOrderItem>>(it, object : TypeToken<List<CarouselOrder.CarouselOrderItem>>() {}.type)
        } ?: emptyList()

    override fun convertToDatabaseValue(entityProperty: List<CarouselOrder.CarouselOrderItem>): String? =
        Gson().toJson(entityProperty)
}

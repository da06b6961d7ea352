package com.zalnovik.learning.converters

import com.google.gson.Gson
import com.zalnovik.learning.models.TranscriptMetrics
import io.objectbox.converter.PropertyConverter

/**
 * Stores the transcript counts as JSON in one string column; none is a null column.
 */
class TranscriptMetricsConverter : PropertyConverter<TranscriptMetrics?, String?> {

    override fun convertToEntityProperty(databaseValue: String?): TranscriptMetrics? =
        databaseValue?.let { Gson().fromJson(it, TranscriptMetrics::class.java) }

    override fun convertToDatabaseValue(entityProperty: TranscriptMetrics?): String? =
        entityProperty?.let { Gson().toJson(it) }
}

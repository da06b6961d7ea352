package com.zalnovik.learning.models.ratings.adapter

import com.zalnovik.learning.models.ratings.SaveSubmitRatingsMutation
import com.zalnovik.learning.models.ratings.type.adapter.RatingsSubmissionInputType_InputAdapter
import unnamed.CustomScalarAdapters
import unnamed.JsonWriter
import unnamed.ScalarAdapters

/**
 * submission is this mutation's only variable and is always written.
 */
object SaveSubmitRatingsMutation_VariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: SaveSubmitRatingsMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("submission")
        // It is written as a nested object by the input adapter.
        ScalarAdapters.obj(RatingsSubmissionInputType_InputAdapter, false).toJson(writer, customScalarAdapters, value.submission)
    }
}

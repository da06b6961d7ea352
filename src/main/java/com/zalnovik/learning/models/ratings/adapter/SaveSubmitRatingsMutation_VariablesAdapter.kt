/*
 * Writes the mutation's single variable, submission, by handing it to the adapter for its input
 * type.
 */
package com.zalnovik.learning.models.ratings.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import com.zalnovik.learning.models.ratings.SaveSubmitRatingsMutation
import com.zalnovik.learning.models.ratings.type.adapter.RatingsSubmissionInputType_InputAdapter

object SaveSubmitRatingsMutation_VariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: SaveSubmitRatingsMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("submission")
        // obj(false) wraps the input adapter so that the whole submission is written as a nested
        // JSON object under the submission name.
        RatingsSubmissionInputType_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.submission)
    }
}

package com.zalnovik.learning.models.ratings.adapter

import com.zalnovik.learning.models.ratings.GetRatingTemplatesByIdsQuery
import unnamed.CustomScalarAdapters
import unnamed.JsonWriter
import unnamed.ScalarAdapters

/**
 * Writes the query variables in a fixed order, ids then targetUserId; each value follows its name.
 */
object GetRatingTemplatesByIdsQuery_VariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: GetRatingTemplatesByIdsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("ids")
        // Each id element goes through anyAdapter, so ids is not pinned to a single scalar type.
        ScalarAdapters.list(ScalarAdapters.anyAdapter).toJson(writer, customScalarAdapters, value.ids)
        writer.name("targetUserId")
        ScalarAdapters.intAdapter.toJson(writer, customScalarAdapters, value.targetUserId)
    }
}

/*
 * Writes the query's two variables, ids and then targetUserId, as named JSON fields. No begin or
 * end object calls are made here, so the writer must already be inside an object.
 */
package com.zalnovik.learning.models.ratings.adapter

import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list

import com.zalnovik.learning.models.ratings.GetRatingTemplatesByIdsQuery

object GetRatingTemplatesByIdsQuery_VariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: GetRatingTemplatesByIdsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("ids")
        // Each id element goes through AnyAdapter, so ids is not pinned to a single scalar type.
        AnyAdapter.list().toJson(writer, customScalarAdapters, value.ids)
        writer.name("targetUserId")
        // targetUserId goes through the non-null IntAdapter, so it is always written as a plain
        // integer and never as null.
        IntAdapter.toJson(writer, customScalarAdapters, value.targetUserId)
    }
}

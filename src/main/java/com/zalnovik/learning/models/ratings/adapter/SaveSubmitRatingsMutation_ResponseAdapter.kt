/*
 * Converts the mutation's response data between JSON and a Data object that holds one nullable
 * Boolean. fromJson and toJson use the same field name, so the output of toJson can be read back
 * by fromJson.
 */
package com.zalnovik.learning.models.ratings.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import com.zalnovik.learning.models.ratings.SaveSubmitRatingsMutation

object SaveSubmitRatingsMutation_ResponseAdapter {
    object Data : Adapter<SaveSubmitRatingsMutation.Data> {
        /**
         * The position in this list sets the index that selectName returns, so saveSubmitRatings
         * maps to index 0 in the when below.
         */
        val RESPONSE_NAMES: List<String> = listOf("saveSubmitRatings")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): SaveSubmitRatingsMutation.Data {
            var saveSubmitRatings: Boolean? = null
            // Index 0 reads the value and keeps looping, and any other result ends the loop, so
            // the local stays null unless the field is matched.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> saveSubmitRatings = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A null here can mean that the field was absent or that it was sent as JSON null, and
            // the two cases are not told apart.
            return SaveSubmitRatingsMutation.Data(
                saveSubmitRatings = saveSubmitRatings
            )
        }

        /**
         * Only the name and value are written, so the caller must wrap this call in beginObject
         * and endObject.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveSubmitRatingsMutation.Data) {
            writer.name("saveSubmitRatings")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.saveSubmitRatings)
        }
    }
}

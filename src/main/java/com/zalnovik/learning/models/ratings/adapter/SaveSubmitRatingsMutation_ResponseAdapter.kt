package com.zalnovik.learning.models.ratings.adapter

import com.zalnovik.learning.models.ratings.SaveSubmitRatingsMutation
import unnamed.CustomScalarAdapters
import unnamed.JsonAdapter
import unnamed.JsonReader2
import unnamed.JsonWriter
import unnamed.ScalarAdapters

object SaveSubmitRatingsMutation_ResponseAdapter {
    object Data : JsonAdapter<SaveSubmitRatingsMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("saveSubmitRatings")

        override fun fromJson(
            reader: JsonReader2,
            customScalarAdapters: CustomScalarAdapters
        ): SaveSubmitRatingsMutation.Data {
            // Stays null when the field is absent, so an absent field and an explicit null give
            // the same Data.
            var saveSubmitRatings: Boolean? = null
            while (true) {
                // Reads until selectName returns an index outside RESPONSE_NAMES; index 0 means
                // position 0 of that list, so the list and the when branches must stay aligned.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> saveSubmitRatings = ScalarAdapters.nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SaveSubmitRatingsMutation.Data(
                saveSubmitRatings = saveSubmitRatings
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveSubmitRatingsMutation.Data) {
            // The key is written even when the value is null.
            writer.name("saveSubmitRatings")
            ScalarAdapters.nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.saveSubmitRatings)
        }
    }
}

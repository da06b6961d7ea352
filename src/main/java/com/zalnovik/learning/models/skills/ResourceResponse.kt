/*
 * Gson binds a response whose data entries each hold a list of transcript training items. Every
 * field is nullable except each item's Id and Title, so callers must check before use.
 */
package com.zalnovik.learning.models.skills

import com.zalnovik.learning.models.TrainingType
import com.google.gson.annotations.SerializedName

data class ResourceResponse(
    @SerializedName("data") val data: List<Data>?
) {
    data class Data(
        @SerializedName("TranscriptTrainingItems") val transcriptTrainingItems: List<ResourceModel>?
    ) {
        data class ResourceModel(
            @SerializedName("Occurrence")
            val transcriptInfoOccurrence: Int?,
            @SerializedName("Id") val loId: String,
            @SerializedName("Title") val title: String,
            @SerializedName("TrainingTypeId") val type: Long?,
            @SerializedName("TrainingType") val localizedType: String?,
            @SerializedName("IsMobile") val isMobile: String?,
            @SerializedName("ThumbnailImage") val thumbnailImage: String?,
            @SerializedName("DurationString") val durationString: String?,
            @SerializedName("PlaylistCountsMetadataLabel") val playlistCountsMetadataLabel: String?,
        ) {
            /**
             * Has no backing field, so it is recomputed on each read by passing the possibly null
             * TrainingTypeId through the converter. What a null or unknown id maps to depends on
             * that converter.
             */
            val trainingType: TrainingType
                get() = TrainingType.TrainingTypeConverter().convertToEntityProperty(type)
        }
    }
}

package com.zalnovik.learning.models

import com.zalnovik.learning.converters.CarouselOrderItemConverter
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import unnamed.RecommendationType

/**
 * The order of the training carousels on a user's LMS home (key = the user's uniqueKey), as the learner home
 * preferences give it: one item a carousel, first shown first.
 */
@Entity
data class CarouselOrder(
    @Id
    var id: Long = 0,
    val key: String = "",
    @Convert(converter = CarouselOrderItemConverter::class, dbType = String::class)
    val items: List<CarouselOrderItem> = emptyList()
) {
    /**
     * One carousel: its list type ([trainingType]), the title the LMS gives it (null: the type's own name) and whether
     * the learner home shows it.
     */
    data class CarouselOrderItem(
        val typeId: Int = 0,
        val title: String? = null,
        val enabled: Boolean = true
    ) {
        val trainingType: RecommendationType
            get() = RecommendationType.entries.firstOrNull { it.typeId == typeId } ?: RecommendationType.UNKNOWN

        /**
         * Shown when enabled and not switched off in [channelTypeMap].
         */
        fun shouldShowOnLearnerHome(channelTypeMap: Map<RecommendationType, Boolean>): Boolean =
            enabled && channelTypeMap[trainingType] != false
    }
}

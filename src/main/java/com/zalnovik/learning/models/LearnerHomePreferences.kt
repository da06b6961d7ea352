package com.zalnovik.learning.models

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient

/**
 * A user's learner home preferences as the LMS gives them (one row of its answer): the home's cover image, whether
 * the training side bar shows, and the home's carousels in their order ([carousels], read into the CarouselOrder
 * the home stores; not a column).
 */
@Entity
data class LearnerHomePreferences(
    @Id
    var id: Long = 0,
    var key: String? = null,
    var coverImageUrl: String? = null,
    var showTrainingSideBar: Boolean = false,
    @Transient
    val carousels: List<CarouselOrder.CarouselOrderItem>? = null
)

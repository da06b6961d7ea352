package com.zalnovik.learning.models

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The user's registration of a learning object on the transcript; occurrence is the registration
 * number (a retaken training has a new one).
 */
@Entity
class TranscriptInfo(
    @Id
    var id: Long = 0,
    currentRegistrationCount: Int = 0
) {
    var occurrence: Int = currentRegistrationCount
}

package com.zalnovik.learning.models

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * One stored row of the approvals a user's key holds (ApprovalCountRepository keeps one a key).
 */
@Entity
data class ApprovalCount(
    @Id
    var id: Long = 0,
    var key: String = ""
)

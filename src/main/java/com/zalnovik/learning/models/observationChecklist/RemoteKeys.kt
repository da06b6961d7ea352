/*
 * ObjectBox entity that stores previous and next page keys, found through the indexed key and kept
 * with corpName and loggedInUserId.
 */
package com.zalnovik.learning.models.observationChecklist

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

/**
 * An id of 0 lets ObjectBox assign a new id on put.
 */
@Entity
data class RemoteKeys(
    @Id
    var id: Long = 0,

    @Index
    val key: String = "",

    val corpName: String,

    val loggedInUserId: Long,

    val prevKey: Int?,

    val nextKey: Int?
) {
    // No-argument constructor used by ObjectBox
    constructor() : this(corpName = "", loggedInUserId = 0, prevKey = null, nextKey = null)
}

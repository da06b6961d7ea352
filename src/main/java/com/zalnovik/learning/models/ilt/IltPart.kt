/*
 * ObjectBox entity for one session part, kept as display strings and indexed by key. Its
 * sessionDetail ToOne links it back to the SessionDetail it was built for.
 */
package com.zalnovik.learning.models.ilt

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToOne

@Entity
data class IltPart constructor(
    @field:Id var id: Long = 0,
    @field:Index var key: String,
    val description: String?,
    val instructorsString: String?,
    val locationAddressString: String?,
    val locationMapUrl: String?,
    val locationString: String?,
    val startEndLocalFullString: String?,
    val title: String
) {
    /**
     * Gives a no-argument constructor with empty strings and id 0.
     */
    constructor() : this(
        key = "",
        description = "",
        instructorsString = "",
        locationAddressString = "",
        locationMapUrl = "",
        locationString = "",
        startEndLocalFullString = "",
        title = ""
    )

    /**
     * Transient, so serialization skips it; ObjectBox uses it to resolve the relation.
     */
    @JvmField
    @kotlin.jvm.Transient
    @Suppress("PropertyName")
    var __boxStore: io.objectbox.BoxStore? = null

    // Initialized by the ObjectBox build step.
    @JvmField
    var sessionDetail: ToOne<SessionDetail> = ToOne(this, IltPart_.sessionDetail)
}

/*
 * Stores check-in notes as ObjectBox entities indexed by portal user key, with follow-ups reached
 * through a backlink from FollowUpModel.
 */
package com.zalnovik.learning.models.checkIns

import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToMany
import java.util.Date

@Entity
data class CheckInNotes(
    @Id
    var objectBoxId: Long = 0,
    @Index
    var portalUserKey: String = "",
    var saveStatus: Int? = null,
    val ownerId: String? = null,
    val topicId: String = "",
    var version: Int = 0,
    var meetingId: String = "",
    var content: String? = null,
    val createdBy: String = "",
    val createdDate: Date = Date(),
    val lastModifiedBy: String = "",
    val lastModifiedDate: Date = Date(),
    val lastModifiedDateUtc: Date = Date()
) {
    /**
     * ObjectBox sets this store handle to resolve relations such as followUps; JVM transient keeps
     * it out of serialization.
     */
    @JvmField
    @kotlin.jvm.Transient
    @Suppress("PropertyName")
    var __boxStore: io.objectbox.BoxStore? = null

    /**
     * Filled from each FollowUpModel whose note relation points here, so change links on that
     * side.
     */
    @Backlink(to = "note")
    @JvmField
    var followUps: ToMany<FollowUpModel> = ToMany(this, CheckInNotes_.followUps)
}

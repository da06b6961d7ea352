package com.zalnovik.learning.models.checkIns

import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToOne
import java.util.Date

/**
 * A follow-up of a check-in topic: both the Gson shape the conversations API sends and an ObjectBox
 * row. An objectBoxId of 0 lets ObjectBox assign an id on put, and portalUserKey keeps each user's
 * follow-ups apart. isLoading is the local state while a change of [completed] is being sent.
 */
@Entity
data class FollowUpModel(
    @Id
    var objectBoxId: Long = 0,

    @Index
    var portalUserKey: String = "",

    @SerializedName(value = "assigneeId")
    val assigneeId: String? = null,

    @SerializedName(value = "completed")
    var completed: Boolean? = null,

    @SerializedName(value = "content")
    val content: String? = null,

    @SerializedName(value = "createdBy")
    val createdBy: String? = null,

    @SerializedName(value = "createdDate")
    val createdDate: Date? = null,

    @SerializedName(value = "dueDate")
    val dueDate: String? = null,

    @SerializedName(value = "id")
    val id: String? = null,

    @SerializedName(value = "lastModifiedBy")
    val lastModifiedBy: String? = null,

    @SerializedName(value = "lastModifiedDate")
    val lastModifiedDate: String? = null,

    @SerializedName(value = "meetingId")
    val meetingId: String? = null,

    @SerializedName(value = "order")
    val order: Int? = null,

    @SerializedName(value = "ownerId")
    val ownerId: String? = null,

    @SerializedName(value = "topicId")
    val topicId: String? = null,

    @SerializedName(value = "version")
    val version: Int? = null,

    var isLoading: Boolean = false,
) {
    @JvmField
    @kotlin.jvm.Transient
    @Suppress("PropertyName")
    var __boxStore: io.objectbox.BoxStore? = null

    /**
     * ObjectBox sets this up, not the constructor. It links the follow-up to its conversation.
     */
    @JvmField
    var conversation: ToOne<ConversationModel> = ToOne(this, FollowUpModel_.conversation)

    /**
     * The collaborative note the follow-up was written in.
     */
    @JvmField
    var note: ToOne<CheckInNotes> = ToOne(this, FollowUpModel_.note)
}

/*
 * Holds a check-in topic that Gson reads from JSON by its serialized key names and that ObjectBox
 * stores locally. Both dates are kept as Long columns through DateConverter.
 */
package com.zalnovik.learning.models.checkIns

import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.relation.ToOne
import java.util.Date

/**
 * objectBoxId is the local key and stays 0 until ObjectBox assigns one on put. The server's
 * identifier is the separate nullable id.
 */
@Entity
data class Topic(
    @Id
    var objectBoxId: Long = 0,

    @Index
    var portalUserKey: String = "",

    @SerializedName(value = "id")
    val id: String? = null,

    @SerializedName(value = "version")
    val version: Int? = null,

    @SerializedName(value = "order")
    val order: Int? = null,

    @SerializedName(value = "guidance")
    val guidance: String? = null,

    @SerializedName(value = "title")
    val title: String? = null,

    @SerializedName(value = "isArchived")
    val isArchived: Boolean? = null,

    @SerializedName(value = "createdBy")
    val createdBy: String? = null,

    @SerializedName(value = "createdDate")
    @Convert(converter = DateConverter::class, dbType = Long::class)
    val createdDate: Date? = null,

    @SerializedName(value = "lastModifiedBy")
    val lastModifiedBy: String? = null,

    @SerializedName(value = "lastModifiedDate")
    @Convert(converter = DateConverter::class, dbType = Long::class)
    val lastModifiedDate: Date? = null,
) {
    /**
     * Transient, so Gson skips it. ObjectBox needs this field so the ToOne below can resolve.
     */
    @JvmField
    @kotlin.jvm.Transient
    @Suppress("PropertyName")
    var __boxStore: io.objectbox.BoxStore? = null

    /**
     * Declared outside the constructor, so copy, equals and hashCode ignore the linked
     * conversation.
     */
    @JvmField
    var conversation: ToOne<ConversationModel> = ToOne(this, Topic_.conversation)
}

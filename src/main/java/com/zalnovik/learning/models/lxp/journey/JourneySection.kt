/*
 * Describes one journey section as Gson maps it from mixed snake_case and camelCase keys, carrying
 * its cards, files, progress, dates and visibility flags; the last two properties have no explicit
 * key, so their JSON names follow the Gson naming policy in use.
 */
package com.zalnovik.learning.models.lxp.journey

import com.zalnovik.learning.models.lxp.common.Leaps
import com.zalnovik.learning.models.lxp.detailviewmodel.FileStack
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardSubType
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.Card
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle absent values; isJourneySectionLocked is the
 * only var, so it can be changed after parsing, and because it sits in the constructor it also
 * affects equals, hashCode and copy.
 */
data class JourneySection(
    @SerializedName("author_id") val authorId: Int?,
    @SerializedName("block_message") val blockMessage: String?,
    @SerializedName("block_title") val blockTitle: String?,
    @SerializedName("card_id") val cardId: String?,
    @SerializedName("card_pack_ids") val cardPackIds: List<Int>?,
    @SerializedName("completed_percentage") val completedPercentage: Int?,
    @SerializedName("completion_state") val completionState: String?,
    @SerializedName("filestack") val filestack: List<FileStack>?,
    @SerializedName("hidden") val hidden: Boolean?,
    @SerializedName("id") val id: String?,
    @SerializedName("isClone") val isClone: Boolean?,
    @SerializedName("isPublic") val isPublic: Boolean?,
    @SerializedName("leaps") val leaps: Leaps?,
    @SerializedName("pack_cards") val packCards: List<Card>?,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("visible") val visible: Boolean?,
    val journeyType : SmartCardSubType?,
    var isJourneySectionLocked : Boolean?

)

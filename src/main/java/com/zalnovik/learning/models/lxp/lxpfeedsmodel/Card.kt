/*
 * Holds one card record as decoded from JSON by Gson, along with the nested types it pulls in for
 * media, prices, resources, authors, quizzes and polls. Gson matches each JSON key named in a
 * SerializedName annotation to the constructor property beside it. Renaming a Kotlin property
 * therefore leaves parsing unchanged, but editing an annotation string changes which key is read.
 * Every property except id is nullable, so callers must handle a key missing from the JSON as null
 * rather than as a default. The class only carries values, with equals, hashCode and copy
 * generated from all constructor properties.
 */
package com.zalnovik.learning.models.lxp.lxpfeedsmodel

import com.zalnovik.learning.models.lxp.detailviewmodel.FileStack
import com.zalnovik.learning.models.lxp.detailviewmodel.Media
import com.zalnovik.learning.models.lxp.detailviewmodel.Price
import com.zalnovik.learning.models.lxp.detailviewmodel.QuizApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.Resource
import com.zalnovik.learning.models.lxp.detailviewmodel.pollModel.PollApiModel
import com.google.gson.annotations.SerializedName

/**
 * The cardSubtype property is read from templateType or from either alternate key, card_subtype or
 * cardSubtype. If a payload holds more than one of them, Gson keeps the last one it reads. The
 * message property is typed Any?, so Gson stores whatever JSON shape arrives: a string stays a
 * String, a number becomes a Double and an object becomes a map. Readers must check the type
 * before use. The key locked lands in isLocked. Only externalContentStatus and assignmentPriority
 * are var, so those two can change in place after parsing without copying the card.
 */
data class Card(
    @SerializedName("id") val id: String,
    @SerializedName("eclId") val eclId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: Any?,
    @SerializedName("cardMessage") val cardMessage: String?,
    @SerializedName("cardType") val cardType: String?,
    @SerializedName(value = "templateType", alternate = ["card_subtype", "cardSubtype"]) val cardSubtype: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("isOfficial") val isOfficial: Boolean?,
    @SerializedName("provider") val provider: String?,
    @SerializedName("providerImage") val providerImage: String?,
    @SerializedName("readableCardType") val readableCardType: String?,
    @SerializedName("shareUrl") val shareUrl: String?,
    @SerializedName("averageRating") val averageRating: Float?,
    @SerializedName("filestack") val fileStack: List<FileStack>?,
    @SerializedName("commentsCount") val commentsCount: Long?,
    @SerializedName("publishedAt") val publishedAt: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("skillLevel") val skillLevel: String?,
    @SerializedName("prices") val prices: List<Price>?,
    @SerializedName("isAssigned") val isAssigned: Boolean?,
    @SerializedName("isSelfAssigned") val isSelfAssigned: Boolean?,
    @SerializedName("isBookmarked") val isBookmarked: Boolean?,
    @SerializedName("hidden") val hidden: Boolean?,
    @SerializedName("isPublic") val isPublic: Boolean?,
    @SerializedName("isPaid") val isPaid: Boolean?,
    @SerializedName("markFeatureDisabledForSource") val markFeatureDisabledForSource: Boolean?,
    @SerializedName("completionState") val completionState: String?,
    @SerializedName("isUpvoted") val isUpvoted: Boolean?,
    @SerializedName("language") val language: String?,
    @SerializedName("eclDurationMetadata") val eclDurationMetadata: EclDurationMetadata?,
    @SerializedName("author") val author: Author?,
    @SerializedName("paymentEnabled") val paymentEnabled: Boolean?,
    @SerializedName("paidByUser") val paidByUser: Boolean?,
    @SerializedName("resource") val resource: Resource?,
    @SerializedName("fileResources") val fileResources: List<FileResource>?,
    @SerializedName("eclSourceDisplayName") val eclSourceDisplayName: String?,
    @SerializedName("eclSourceTypeName") val eclSourceTypeName: String?,
    @SerializedName("eclSourceLogoUrl") val eclSourceLogoUrl: String?,
    @SerializedName("isEclSourcePrivate") val isEclSourcePrivate: Boolean?,
    @SerializedName("eclSourceCpeCredits") val eclSourceCpeCredits: String?,
    @SerializedName("eclSourceCpeSubArea") val eclSourceCpeSubArea: String?,
    @SerializedName("videoStream") val videoStream: VideoStream?,
    @SerializedName("isClone") val isClone: Boolean?,
    @SerializedName("completedPercentage") val completedPercentage: Int?,
    @SerializedName("showContent") val showContent: Boolean?,
    @SerializedName("displayDuration") val displayDuration: String?,
    @SerializedName("cardTitle") val cardTitle: String?,
    @SerializedName("externalId") val externalId: String?,
    @SerializedName("cardLanguageState") val cardLanguageState: String?,
    @SerializedName("eclSourceId") val eclSourceId: String?,
    @SerializedName("translatedSkillLevel") val translatedSkillLevel: String?,
    @SerializedName("accessible") val accessible: Boolean?,
    @SerializedName("autoComplete") val autoComplete: Boolean?,
    @SerializedName("isAssessment") val isAssessment: Boolean?,
    @SerializedName("isOptional") val isOptional: Boolean?,
    @SerializedName("locked") val isLocked: Boolean?,
    @SerializedName("externalContentStatus") var externalContentStatus: String?,
    @SerializedName("assignmentPriority") var assignmentPriority: String?,
    @SerializedName("media") val media: Media?,
    @SerializedName("thumbnail") val thumbnail: Media?,
    @SerializedName("quiz") val quizApiModel: QuizApiModel?,
    @SerializedName("poll") val pollApiModel: PollApiModel?,
    @SerializedName("lmsLoType") val lmsLoType: String?,
    @SerializedName("packCardsCount") val packCardsCount: Int?,
    @SerializedName("journeyPacksCount") val journeyPacksCount: Int?
)

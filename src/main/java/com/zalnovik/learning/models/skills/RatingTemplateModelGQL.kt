/*
 * Holds a rating template as immutable data: the template's own fields plus nested rating scales
 * with their score items, the users it is visible to, the target user and the requester.
 */
package com.zalnovik.learning.models.skills

/**
 * Being a data class, equality compares every constructor field, nested lists included, and copy()
 * can change one field while keeping the rest.
 */
data class RatingTemplateModelGQL(
    val templateId: String?,
    val title: String,
    val description: String,
    val templateType: String?,
    val ratingScales: List<RatingScaleGQL>?,
    val skipIntroPage: Boolean,
    val visibilities: List<String>,
    val visibleUsers: List<VisibleUserGQL>?,
    val targetUser: TargetUserGQL?,
    val requester: RequesterGQL?
) {
    /**
     * The items list is nullable, so a scale with no item list differs from one with an empty
     * list.
     */
    data class RatingScaleGQL(
        val ratingScaleId: Int,
        val name: String,
        val description: String,
        val dimensionKey: String,
        val items: List<ItemGQL>?,
        val questionOverride: String?,
        val commentResponseType: Int,
        val ratingResponseType: Int
    )

    /**
     * Only score is nullable here, so an item always has a scoreDisplay even when it has no
     * numeric score.
     */
    data class ItemGQL(
        val id: Int,
        val score: Int?,
        val scoreDisplay: String,
        val description: String?
    )

    /**
     * Only visibility and relation are non-null; the user id, names and photo may all be missing.
     */
    data class VisibleUserGQL(
        val visibility: String,
        val userId: Int?,
        val firstName: String?,
        val lastName: String?,
        val photo: String?,
        val relation: String
    )

    data class TargetUserGQL(
        val userId: Int?,
        val firstName: String?,
        val lastName: String?,
        val photo: String?,
        val position: String?
    )

    data class RequesterGQL(
        val firstName: String?,
        val lastName: String?,
        val photo: String?
    )
}

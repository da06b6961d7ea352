/*
 * Converts the rating-template query result into a list of RatingTemplateModelGQL, mapping each
 * template's scales and their items, visible users, target user and requester. Null entries inside
 * every mapped list are dropped before mapping. Absent strings often become "" and absent user ids
 * 0, but absent nested lists stay null. The visibilities field is cast rather than mapped, and
 * falls back to an empty list.
 */
package com.zalnovik.learning.models.skills

import com.zalnovik.learning.models.ratings.GetRatingTemplatesByIdsQuery

fun GetRatingTemplatesByIdsQuery.Data.toRatingTemplateModelGQL(): List<RatingTemplateModelGQL> {

    // If ratingTemplatesByIds is null, the safe-call chain yields null and the elvis at the end
    // turns it into an empty list, so callers always get a non-null list.
    return this.ratingTemplatesByIds
        ?.filterNotNull()
        ?.map {
            // Defaults differ by field: item description, questionOverride and the visible and
            // target user strings fall back to "", but ratingScales, items and visibleUsers stay
            // null when missing. Requester is filled from the requestor field and stays null when
            // that is absent.
            RatingTemplateModelGQL(
                templateId = it.templateId,
                title = it.title,
                description = it.description,
                templateType = it.templateType,
                ratingScales = it.ratingScales?.filterNotNull()?.map { scale ->
                    RatingTemplateModelGQL.RatingScaleGQL(
                        ratingScaleId = scale.ratingScaleId,
                        name = scale.name,
                        description = scale.description,
                        dimensionKey = scale.dimensionKey,
                        items = scale.items?.filterNotNull()?.map { item ->
                            RatingTemplateModelGQL.ItemGQL(
                                id = item.id,
                                score = item.score,
                                scoreDisplay = item.scoreDisplay,
                                description = item.description ?: ""
                            )
                        },
                        questionOverride = scale.questionOverride ?: "",
                        commentResponseType = scale.commentResponseType,
                        ratingResponseType = scale.ratingResponseType,
                    )
                },
                skipIntroPage = it.skipIntroPage,
                visibilities = try {
                    // Only the List type is checked at runtime; element types are erased, so
                    // elements are not verified as strings here.
                    it.visibilities as List<String>
                } catch (e: Exception) {
                    // A null or non-list visibilities value makes the cast throw, which lands here
                    // and gives an empty list.
                    emptyList()
                },
                visibleUsers = it.visibleUsers?.filterNotNull()?.map { visible ->
                    RatingTemplateModelGQL.VisibleUserGQL(
                        visibility = visible.visibility,
                        userId = visible.userId ?: 0,
                        firstName = visible.firstName ?: "",
                        lastName = visible.lastName ?: "",
                        photo = visible.photo ?: "",
                        relation = visible.relation,
                    )
                },
                targetUser = it.targetUser?.let { targetUser ->
                    RatingTemplateModelGQL.TargetUserGQL(
                        userId = targetUser.userId ?: 0,
                        firstName = targetUser.firstName ?: "",
                        lastName = targetUser.lastName ?: "",
                        photo = targetUser.photo ?: "",
                        position = targetUser.position ?: ""
                    )
                },
                requester = it.requestor?.let { requestor ->
                    RatingTemplateModelGQL.RequesterGQL(
                        firstName = requestor.firstName ?: "",
                        lastName = requestor.lastName ?: "",
                        photo = requestor.photo ?: "",
                    )
                },
            )
        } ?: emptyList()
}

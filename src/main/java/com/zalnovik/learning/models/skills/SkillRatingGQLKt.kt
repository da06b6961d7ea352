/*
 * Converts a fetched rating query result into the app's SkillRatingGQL model, walking each
 * dimension and then each of that dimension's ratings. The JvmName annotation fixes the Java class
 * name under which these top-level functions are exposed.
 */
@file:JvmName("SkillRatingGQLKt")

package com.zalnovik.learning.models.skills

import com.zalnovik.learning.models.ratings.FetchRatingsRequestQuery

fun FetchRatingsRequestQuery.Rating.toSkillRatingGQL(): SkillRatingGQL {
    // filterNotNull drops null entries inside the dimensions and ratings lists, but a null list
    // stays null rather than becoming empty. targetUser uses let without a safe call, so a
    // TargetUserGQL is built even when the source is null, with every field null. Each rating also
    // copies its parent's dimensionKey.
    return SkillRatingGQL(
        ratingObjectId = this.ratingObjectId,
        targetUser = this.targetUser.let { targetUser ->
            TargetUserGQL(
                lastName = targetUser?.lastName,
                firstName = targetUser?.firstName,
                photo = targetUser?.photo,
                position = targetUser?.position
            )
        },
        dimensions = this.dimensions?.filterNotNull()?.map { dimension ->
            RatingDimensionGQL(
                dimensionKey = dimension.dimensionKey,
                total = dimension.total,
                ratings = dimension.ratings?.filterNotNull()?.map { rating ->
                    RatingItemGQL(
                        raterUserId = rating.raterUserId,
                        raterUser = rating.raterUser.let {
                            // As with the target user, let runs without a safe call, so a rater
                            // object always exists, holding all nulls when the source has no
                            // rater.
                            RaterUserGQL(
                                firstName = it?.firstName,
                                lastName = it?.lastName,
                                photo = it?.photo,
                                position = it?.position
                            )
                        },
                        ratingDate = rating.ratingDate.toString(),
                        score = rating.score,
                        scoreDisplay = rating.scoreDisplay,
                        rangeMin = rating.rangeMin,
                        rangeMax = rating.rangeMax,
                        scorePercentage = rating.scorePercentage,

                        relationType = rating.relationType,
                        comment = rating.comment,

                        ratingDimensionString = dimension.dimensionKey
                    )
                }

            )
        }
    )
}

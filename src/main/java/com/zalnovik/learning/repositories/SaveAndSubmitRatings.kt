/*
 * Builds one ratings submission for a single skill from up to three dimensions (proficiency,
 * enjoyment and interest) and sends it through the skills service as a cold flow. Collectors first
 * receive Loading, then either Success wrapping the service's Boolean or ApiResultError carrying
 * the thrown exception. A dimension adds a score entry only when its rating is non-null, and a
 * comment entry only when its text is non-blank. Every entry uses skillId as its ratingObjectId.
 * Nothing runs until the flow is collected, and each collection repeats the request.
 */
package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.ratings.type.RatingInstanceCommentInputType
import com.zalnovik.learning.models.ratings.type.RatingInstanceScoreInputType
import com.zalnovik.learning.models.ratings.type.RatingsSubmissionInputType
import com.zalnovik.learning.services.ISkillsService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.ApiLoadResult
import com.apollographql.apollo.api.Optional

fun saveAndSubmitRatings(
    services: ISkillsService,
    proficiencyRating: Int?,
    skillId: String,
    proficiencyComment: String?,
    enjoymentRating: Int?,
    enjoymentComment: String?,
    interestRating: Int?,
    interestComment: String?,
    templateId: String,
    targetUserId: Int,
    raterUserId: Int
): Flow<ApiLoadResult<Boolean>> = flow {
    // Loading goes out before any input is built, so a collector sees progress even when the
    // request later fails.
    emit(ApiLoadResult.Loading)

    // Collect rating instance score and comment inputs
    val scoreInputs = mutableListOf<RatingInstanceScoreInputType>()
    // Both lists may stay empty, for example when every rating is null and every comment blank;
    // they are still sent as present empty lists rather than omitted.
    val commentInputs = mutableListOf<RatingInstanceCommentInputType>()

    // Add proficiency rating if set; -1 clears the score
    if (proficiencyRating != null) {
        // For example, 4 becomes Optional.Present(4) and -1 becomes Optional.Present(null), an
        // explicit null that differs from a null rating, which leaves the dimension out entirely.
        val score = if (proficiencyRating == -1) Optional.Present(null) else Optional.Present(proficiencyRating)
        scoreInputs.add(
            RatingInstanceScoreInputType(
                ratingObjectId = skillId,
                score = score,
                dimensionKey = "proficiency"
            )
        )
    }

    // Add proficiency comment if not null or blank
    if (!proficiencyComment.isNullOrBlank()) {
        // A comment holding only spaces, such as "  ", counts as blank and adds no entry.
        commentInputs.add(
            RatingInstanceCommentInputType(
                ratingObjectId = skillId,
                dimensionKey = "proficiency",
                comment = Optional.Present(proficiencyComment)
            )
        )
    }

    // Add enjoyment rating if set; -1 clears the score
    if (enjoymentRating != null) {
        val score = if (enjoymentRating == -1) Optional.Present(null) else Optional.Present(enjoymentRating)
        scoreInputs.add(
            RatingInstanceScoreInputType(
                ratingObjectId = skillId,
                score = score,
                dimensionKey = "enjoyment"
            )
        )
    }

    // Add enjoyment comment if not null or blank
    if (!enjoymentComment.isNullOrBlank()) {
        commentInputs.add(
            RatingInstanceCommentInputType(
                ratingObjectId = skillId,
                dimensionKey = "enjoyment",
                comment = Optional.Present(enjoymentComment)
            )
        )
    }

    // Add interest rating if set; -1 clears the score
    if (interestRating != null) {
        val score = if (interestRating == -1) Optional.Present(null) else Optional.Present(interestRating)
        scoreInputs.add(
            RatingInstanceScoreInputType(
                ratingObjectId = skillId,
                score = score,
                dimensionKey = "interest"
            )
        )
    }

    // Add interest comment if not null or blank
    if (!interestComment.isNullOrBlank()) {
        commentInputs.add(
            RatingInstanceCommentInputType(
                ratingObjectId = skillId,
                dimensionKey = "interest",
                comment = Optional.Present(interestComment)
            )
        )
    }

    // Create the submission input
    val submissionInput = RatingsSubmissionInputType(
        templateId = Optional.Present(templateId),
        targetUserId = Optional.Present(targetUserId),
        raterUserId = Optional.Present(raterUserId),
        scores = Optional.Present(scoreInputs),
        comments = Optional.Present(commentInputs)
    )

    val result = try {
        // Submit the ratings
        services.saveAndSubmitRatings(submissionInput)
    } catch (e: Exception) {
        emit(ApiLoadResult.ApiResultError(e, null))
        // Returning here stops Success from also being emitted, so each collection ends with only
        // one of the two results.
        return@flow
    }
    emit(ApiLoadResult.Success(result))
}

/*
 * Maps rating action query results into GetRatingActionGQL values, dropping null entries and
 * returning an empty list when the response has no actions.
 */
package com.zalnovik.learning.models.skills

import com.zalnovik.learning.models.ratings.GetRatingActionsQuery

fun GetRatingActionsQuery.Data.toGetRatingActionsGQL(): List<GetRatingActionGQL> {
    return this.getRatingActions?.map { data ->
        data?.let {
            GetRatingActionGQL(
                templateId = it.templateId,
                title = it.title,
                description = it.description,
                prompt = it.prompt
            )
        }
    }?.filterNotNull() ?: listOf()
}

/*
 * Describes the selection tree of the rating actions query. It has one root field,
 * getRatingActions, which takes two arguments bound to variables and returns a nullable list of
 * actions. Each action is a flat object with four non-null fields, so nothing is nested below
 * __getRatingActions.
 */
package com.zalnovik.learning.models.ratings.selections

import com.zalnovik.learning.models.ratings.type.RatingQuery
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

import com.zalnovik.learning.models.ratings.type.GraphQLID
import com.zalnovik.learning.models.ratings.type.GraphQLString
import com.zalnovik.learning.models.ratings.type.RatingActionType

object GetRatingActionsQuerySelections {
    /**
     * Every field here is non-null. templateId uses the ID scalar, and the other three fields are
     * strings.
     */
    private val __getRatingActions: List<CompiledSelection> = listOf(
        CompiledField.Builder("templateId", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("description", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("prompt", GraphQLString.type.notNull()).build(),
    )

    /**
     * The argument names come from RatingQuery constants, and their values are read from the
     * variables named here when the operation runs.
     */
    val __root: List<CompiledSelection> = listOf(
        // arguments for the "featureConnectorKey" and "targetUserId" variables
        CompiledField.Builder("getRatingActions", RatingActionType.type.list()).arguments(listOf(CompiledArgument.Builder(RatingQuery.__getRatingActions_featureConnectorKey).value(CompiledVariable("featureConnectorKey")).build(), CompiledArgument.Builder(RatingQuery.__getRatingActions_targetUserId).value(CompiledVariable("targetUserId")).build())).selections(__getRatingActions).build()
    )
}

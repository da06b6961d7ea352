/*
 * Describes the response shape of the ratings request query as a tree of compiled field
 * selections. Each rating object has a target user and dimensions, and each dimension holds rating
 * items that each have a rater user. The private lists are declared leaf-first, before the lists
 * that refer to them, and only __root is public. Object fields attach their children through
 * selections(), notNull() marks fields declared non-null, and list() marks list-typed fields.
 */
package com.zalnovik.learning.models.ratings.selections

import com.zalnovik.learning.models.ratings.type.RatingQuery
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

import com.zalnovik.learning.models.ratings.type.DateTime
import com.zalnovik.learning.models.ratings.type.GraphQLInt
import com.zalnovik.learning.models.ratings.type.GraphQLString
import com.zalnovik.learning.models.ratings.type.RatingDimensionType
import com.zalnovik.learning.models.ratings.type.RatingItemType
import com.zalnovik.learning.models.ratings.type.RatingsType
import com.zalnovik.learning.models.ratings.type.UserInfoType

object FetchRatingsRequestQuerySelections {
    /**
     * Holds the same four non-null string fields as __raterUser, listed in a different order.
     */
    private val __targetUser: List<CompiledSelection> = listOf(
        CompiledField.Builder("lastName", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("firstName", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("photo", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("position", GraphQLString.type.notNull()).build(),
    )

    private val __raterUser: List<CompiledSelection> = listOf(
        CompiledField.Builder("firstName", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("lastName", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("photo", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("position", GraphQLString.type.notNull()).build(),
    )

    /**
     * This is separate from __ratings below: it describes each rating item inside a dimension.
     * score, rangeMin, rangeMax, scorePercentage and raterUser are nullable, while scoreDisplay
     * and comment are non-null strings.
     */
    private val __ratings1: List<CompiledSelection> = listOf(
        CompiledField.Builder("raterUserId", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("raterUser", UserInfoType.type).selections(__raterUser).build(),
        CompiledField.Builder("ratingDate", DateTime.type.notNull()).build(),
        CompiledField.Builder("score", GraphQLInt.type).build(),
        CompiledField.Builder("scoreDisplay", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("rangeMin", GraphQLInt.type).build(),
        CompiledField.Builder("rangeMax", GraphQLInt.type).build(),
        CompiledField.Builder("scorePercentage", GraphQLInt.type).build(),
        CompiledField.Builder("relationType", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("comment", GraphQLString.type.notNull()).build(),
    )

    /**
     * Each dimension has a non-null key and total, plus a nullable list of rating items that use
     * the __ratings1 fields.
     */
    private val __dimensions: List<CompiledSelection> = listOf(
        CompiledField.Builder("dimensionKey", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("total", GraphQLInt.type.notNull()).build(),
        CompiledField.Builder("ratings", RatingItemType.type.list()).selections(__ratings1).build(),
    )

    /**
     * These are the fields of each top-level rating object. ratingObjectId is non-null, while
     * targetUser and dimensions are nullable.
     */
    private val __ratings: List<CompiledSelection> = listOf(
        CompiledField.Builder("ratingObjectId", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("targetUser", UserInfoType.type).selections(__targetUser).build(),
        CompiledField.Builder("dimensions", RatingDimensionType.type.list()).selections(__dimensions).build(),
    )

    /**
     * This is the query's only root field. Its request argument is not fixed and is filled from
     * the operation's variable of the same name when the query runs.
     */
    val __root: List<CompiledSelection> = listOf(
        // single argument bound to the "request" variable
        CompiledField.Builder("ratings", RatingsType.type.list()).arguments(listOf(CompiledArgument.Builder(RatingQuery.__ratings_request).value(CompiledVariable("request")).build())).selections(__ratings).build()
    )
}

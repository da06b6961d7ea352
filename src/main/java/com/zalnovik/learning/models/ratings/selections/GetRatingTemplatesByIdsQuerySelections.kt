/*
 * Describes, as Apollo compiled selection trees, every field that the rating-templates-by-ids
 * query asks for and how those fields nest. Each private list is one level of the response, and
 * its parent field attaches it with selections(). Kotlin initializes an object's properties in
 * declaration order, so child lists must be declared above the lists that use them; a child
 * declared later would still be null when its parent list is built. Only __root is public, and it
 * is the entry point that reaches every deeper level.
 */
package com.zalnovik.learning.models.ratings.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

import com.zalnovik.learning.models.ratings.type.GraphQLBoolean
import com.zalnovik.learning.models.ratings.type.GraphQLID
import com.zalnovik.learning.models.ratings.type.GraphQLInt
import com.zalnovik.learning.models.ratings.type.GraphQLString
import com.zalnovik.learning.models.ratings.type.RatingQuery
import com.zalnovik.learning.models.ratings.type.RatingScaleItemType
import com.zalnovik.learning.models.ratings.type.RatingScaleType
import com.zalnovik.learning.models.ratings.type.RatingTemplateType
import com.zalnovik.learning.models.ratings.type.UserInfoType
import com.zalnovik.learning.models.ratings.type.UserVisibilityInfoType
import com.zalnovik.learning.models.ratings.type.Visibilities


/**
 * notNull() marks a field as non-nullable in the response, and list() wraps a type as a nullable
 * list of that type.
 */
object GetRatingTemplatesByIdsQuerySelections {
  /**
   * This is the innermost level, one entry per scale item; id and scoreDisplay must be present,
   * while score and description may be null.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("score", GraphQLInt.type).build(),
    CompiledField.Builder("scoreDisplay", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("description", com.zalnovik.learning.models.ratings.type.GraphQLString.type).build()
  )

  /**
   * Each rating scale nests __items under items, so scales must be declared after items.
   */
  private val __ratingScales: List<CompiledSelection> = listOf(
    CompiledField.Builder("ratingScaleId", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("description", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("dimensionKey", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("items", RatingScaleItemType.type.list()).selections(__items).build(),
    CompiledField.Builder("questionOverride", com.zalnovik.learning.models.ratings.type.GraphQLString.type).build(),
    CompiledField.Builder("commentResponseType", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("ratingResponseType", GraphQLInt.type.notNull()).build()
  )

  /**
   * Each entry pairs a visibility and relation, which are both required, with optional user
   * details.
   */
  private val __visibleUsers: List<CompiledSelection> = listOf(
    CompiledField.Builder("visibility", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("userId", GraphQLInt.type).build(),
    CompiledField.Builder("firstName", com.zalnovik.learning.models.ratings.type.GraphQLString.type).build(),
    CompiledField.Builder("lastName", com.zalnovik.learning.models.ratings.type.GraphQLString.type).build(),
    CompiledField.Builder("photo", com.zalnovik.learning.models.ratings.type.GraphQLString.type).build(),
    CompiledField.Builder("relation", GraphQLString.type.notNull()).build()
  )

  /**
   * UserInfoType is also used by __requestor, but this selection additionally asks for userId and
   * position.
   */
  private val __targetUser: List<CompiledSelection> = listOf(
    CompiledField.Builder("userId", GraphQLInt.type).build(),
    CompiledField.Builder("firstName", com.zalnovik.learning.models.ratings.type.GraphQLString.type).build(),
    CompiledField.Builder("lastName", com.zalnovik.learning.models.ratings.type.GraphQLString.type).build(),
    CompiledField.Builder("photo", com.zalnovik.learning.models.ratings.type.GraphQLString.type).build(),
    CompiledField.Builder("position", com.zalnovik.learning.models.ratings.type.GraphQLString.type).build()
  )

  /**
   * The requestor selection requests only name and photo fields and takes no arguments.
   */
  private val __requestor: List<CompiledSelection> = listOf(
    CompiledField.Builder("firstName", com.zalnovik.learning.models.ratings.type.GraphQLString.type).build(),
    CompiledField.Builder("lastName", com.zalnovik.learning.models.ratings.type.GraphQLString.type).build(),
    CompiledField.Builder("photo", com.zalnovik.learning.models.ratings.type.GraphQLString.type).build()
  )

  /**
   * Both visibleUsers and targetUser bind their argument to the same operation variable
   * targetUserId, so one supplied value filters both fields.
   */
  private val __ratingTemplatesByIds: List<CompiledSelection> = listOf(
    CompiledField.Builder("templateId", GraphQLID.type).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("description", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("templateType", com.zalnovik.learning.models.ratings.type.GraphQLString.type).build(),
    CompiledField.Builder("ratingScales", RatingScaleType.type.list()).selections(__ratingScales).build(),
    CompiledField.Builder("skipIntroPage", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("visibilities", Visibilities.type).build(),
    CompiledField.Builder("visibleUsers", UserVisibilityInfoType.type.list()).arguments(listOf(CompiledArgument.Builder(RatingTemplateType.__visibleUsers_targetUserId).value(CompiledVariable("targetUserId")).build())).selections(__visibleUsers).build(),
    CompiledField.Builder("targetUser", UserInfoType.type).arguments(listOf(CompiledArgument.Builder(RatingTemplateType.__targetUser_targetUserId).value(CompiledVariable("targetUserId")).build())).selections(__targetUser).build(),
    CompiledField.Builder("requestor", UserInfoType.type).selections(__requestor).build()
  )

  /**
   * The ids argument is read from the operation variable named ids when the request is built, and
   * the result is a nullable list of templates.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("ratingTemplatesByIds", RatingTemplateType.type.list()).arguments(listOf(CompiledArgument.Builder(RatingQuery.__ratingTemplatesByIds_ids).value(CompiledVariable("ids")).build())).selections(__ratingTemplatesByIds).build()
  )
}

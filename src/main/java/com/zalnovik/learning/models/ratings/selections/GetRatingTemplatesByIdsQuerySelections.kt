package com.zalnovik.learning.models.ratings.selections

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

import unnamed.Argument
import unnamed.Field
import unnamed.FieldArguments
import unnamed.FieldTypes
import unnamed.OptionalValue
import unnamed.SchemaTypes
import unnamed.Selection
import unnamed.VariableValue

/**
 * Each nested list is declared above the field that uses it. Kotlin initialises object properties
 * in source order, so a field that refers to a list declared further down would see null while the
 * object is being set up.
 */
object GetRatingTemplatesByIdsQuerySelections {
  /**
   * These are the entries under each rating scale. Only id and scoreDisplay are wrapped as
   * non-null; score may come back null.
   */
  private val __items: List<Selection> = listOf(
    Field(
      name = "id",
      type = SchemaTypes.notNull(GraphQLInt.type),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "score",
      type = GraphQLInt.type,
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "scoreDisplay",
      type = SchemaTypes.notNull(GraphQLString.type),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "description",
      type = FieldTypes.nullable(com.zalnovik.learning.models.ratings.type.GraphQLString, "description", "name", "type"),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    )
  )

  /**
   * This is one rating scale. It embeds __items as the sub-selection of its items list, so __items
   * must stay declared above it.
   */
  private val __ratingScales: List<Selection> = listOf(
    Field(
      name = "ratingScaleId",
      type = SchemaTypes.notNull(GraphQLInt.type),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "name",
      type = SchemaTypes.notNull(GraphQLString.type),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "description",
      type = SchemaTypes.notNull(GraphQLString.type),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "dimensionKey",
      type = SchemaTypes.notNull(GraphQLString.type),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "items",
      type = SchemaTypes.list(RatingScaleItemType.type),
      condition = emptyList(),
      arguments = FieldArguments.emptyFor("selections", __items),
      selections = __items
    ),
    Field(
      name = "questionOverride",
      type = com.zalnovik.learning.models.ratings.type.GraphQLString.type,
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "commentResponseType",
      type = SchemaTypes.notNull(GraphQLInt.type),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "ratingResponseType",
      type = SchemaTypes.notNull(GraphQLInt.type),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    )
  )

  /**
   * visibility and relation are the only non-null fields here. userId is nullable, so an entry can
   * exist without a user id.
   */
  private val __visibleUsers: List<Selection> = listOf(
    Field(
      name = "visibility",
      type = SchemaTypes.notNull(GraphQLString.type),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "userId",
      type = GraphQLInt.type,
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "firstName",
      type = FieldTypes.nullable(com.zalnovik.learning.models.ratings.type.GraphQLString, "firstName", "name", "type"),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "lastName",
      type = FieldTypes.nullable(com.zalnovik.learning.models.ratings.type.GraphQLString, "lastName", "name", "type"),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "photo",
      type = FieldTypes.nullable(com.zalnovik.learning.models.ratings.type.GraphQLString, "photo", "name", "type"),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "relation",
      type = SchemaTypes.notNull(GraphQLString.type),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    )
  )

  /**
   * Every field in the target user is nullable, userId included. Code reading this selection has
   * to cope with any of them being absent.
   */
  private val __targetUser: List<Selection> = listOf(
    Field(
      name = "userId",
      type = GraphQLInt.type,
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "firstName",
      type = com.zalnovik.learning.models.ratings.type.GraphQLString.type,
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "lastName",
      type = FieldTypes.nullable(com.zalnovik.learning.models.ratings.type.GraphQLString, "lastName", "name", "type"),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "photo",
      type = FieldTypes.nullable(com.zalnovik.learning.models.ratings.type.GraphQLString, "photo", "name", "type"),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "position",
      type = FieldTypes.nullable(com.zalnovik.learning.models.ratings.type.GraphQLString, "position", "name", "type"),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    )
  )

  /**
   * The requestor selects only name and photo fields, with no userId. Whoever made the request
   * cannot be identified by id from this query.
   */
  private val __requestor: List<Selection> = listOf(
    Field(
      name = "firstName",
      type = FieldTypes.nullable(com.zalnovik.learning.models.ratings.type.GraphQLString, "firstName", "name", "type"),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "lastName",
      type = FieldTypes.nullable(com.zalnovik.learning.models.ratings.type.GraphQLString, "lastName", "name", "type"),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "photo",
      type = FieldTypes.nullable(com.zalnovik.learning.models.ratings.type.GraphQLString, "photo", "name", "type"),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    )
  )

  /**
   * Fields of each template returned by ratingTemplatesByIds. templateId is a nullable ID, while
   * title, description and skipIntroPage are non-null. Two nested fields here, visibleUsers and
   * targetUser, each take their own targetUserId argument through RatingTemplateType.
   */
  private val __ratingTemplatesByIds: List<Selection> = listOf(
    Field(
      name = "templateId",
      type = GraphQLID.type,
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "title",
      type = SchemaTypes.notNull(GraphQLString.type),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "description",
      type = SchemaTypes.notNull(GraphQLString.type),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "templateType",
      type = FieldTypes.nullable(com.zalnovik.learning.models.ratings.type.GraphQLString, "templateType", "name", "type"),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "ratingScales",
      type = SchemaTypes.list(RatingScaleType.type),
      condition = emptyList(),
      arguments = FieldArguments.emptyFor("selections", __ratingScales),
      selections = __ratingScales
    ),
    Field(
      name = "skipIntroPage",
      type = SchemaTypes.notNull(GraphQLBoolean.type),
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "visibilities",
      type = Visibilities.type,
      condition = emptyList(),
      arguments = emptyList(),
      selections = emptyList()
    ),
    Field(
      name = "visibleUsers",
      type = SchemaTypes.list(UserVisibilityInfoType.type),
      condition = emptyList(),
      arguments = run {
        // resolve the argument definition and wrap its variable before building the argument list
        RatingTemplateType.__visibleUsers_targetUserId
        OptionalValue.Present(VariableValue())
        listOf(Argument())
      },
      selections = __visibleUsers
    ),
    Field(
      name = "targetUser",
      type = UserInfoType.type,
      condition = emptyList(),
      arguments = run {
        // resolve the argument definition and wrap its variable before building the argument list
        RatingTemplateType.__targetUser_targetUserId
        OptionalValue.Present(VariableValue())
        listOf(Argument())
      },
      selections = __targetUser
    ),
    Field(
      name = "requestor",
      type = UserInfoType.type,
      condition = emptyList(),
      arguments = FieldArguments.emptyFor("selections", __requestor),
      selections = __requestor
    )
  )

  /**
   * __root is the only public member, and the rest of the tree is reached from it. Its single
   * top-level field is the one that takes the ids argument.
   */
  val __root: List<Selection> = listOf(
    Field(
      name = "ratingTemplatesByIds",
      type = SchemaTypes.list(RatingTemplateType.type),
      condition = emptyList(),
      arguments = run {
        // resolve the argument definition and wrap its variable before building the argument list
        RatingQuery.__ratingTemplatesByIds_ids
        // Present marks the ids argument as supplied, so it is carried by a variable rather than
        // left out.
        OptionalValue.Present(VariableValue())
        listOf(Argument())
      },
      selections = __ratingTemplatesByIds
    )
  )
}

package com.zalnovik.learning.models.ratings.selections

import com.zalnovik.learning.models.ratings.type.DateTime
import com.zalnovik.learning.models.ratings.type.GraphQLInt
import com.zalnovik.learning.models.ratings.type.GraphQLString
import com.zalnovik.learning.models.ratings.type.RatingDimensionType
import com.zalnovik.learning.models.ratings.type.RatingItemType
import com.zalnovik.learning.models.ratings.type.RatingsType
import com.zalnovik.learning.models.ratings.type.UserInfoType
import unnamed.CompiledField
import unnamed.CompiledSelection
import unnamed.ConstraintsFactory
import unnamed.CreationExtrasBuilder
import unnamed.FieldTypeResolver
import unnamed.SchemaTypes

/**
 * Kotlin initializes object properties in textual order, so each list must be declared after the
 * lists it references; otherwise those lists would still be null here.
 */
object FetchRatingsRequestQuerySelections {
    /**
     * Sub-selection for ratings.targetUser. It has the same four fields as __raterUser, but
     * lastName comes before firstName.
     */
    private val __targetUser: List<CompiledSelection> = listOf(
        CompiledField("lastName", FieldTypeResolver.resolve(GraphQLString, "lastName", "name", "type"), emptyList(), emptyList(), emptyList()),
        CompiledField("firstName", FieldTypeResolver.resolve(GraphQLString, "firstName", "name", "type"), emptyList(), emptyList(), emptyList()),
        CompiledField("photo", FieldTypeResolver.resolve(GraphQLString, "photo", "name", "type"), emptyList(), emptyList(), emptyList()),
        CompiledField("position", FieldTypeResolver.resolve(GraphQLString, "position", "name", "type"), emptyList(), emptyList(), emptyList()),
    )

    private val __raterUser: List<CompiledSelection> = listOf(
        CompiledField("firstName", FieldTypeResolver.resolve(GraphQLString, "firstName", "name", "type"), emptyList(), emptyList(), emptyList()),
        CompiledField("lastName", FieldTypeResolver.resolve(GraphQLString, "lastName", "name", "type"), emptyList(), emptyList(), emptyList()),
        CompiledField("photo", FieldTypeResolver.resolve(GraphQLString, "photo", "name", "type"), emptyList(), emptyList(), emptyList()),
        CompiledField("position", FieldTypeResolver.resolve(GraphQLString, "position", "name", "type"), emptyList(), emptyList(), emptyList()),
    )

    /**
     * Selection for each entry of dimensions.ratings, separate from the root-level __ratings. Only
     * raterUserId and ratingDate are non-null; the score and range fields may be absent.
     */
    private val __ratings1: List<CompiledSelection> = listOf(
        CompiledField("raterUserId", SchemaTypes.notNull(GraphQLInt.type), emptyList(), emptyList(), emptyList()),
        CompiledField("raterUser", UserInfoType.type, emptyList(), emptyList(), __raterUser),
        CompiledField("ratingDate", SchemaTypes.notNull(DateTime.type), emptyList(), emptyList(), emptyList()),
        CompiledField("score", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
        CompiledField("scoreDisplay", FieldTypeResolver.resolve(GraphQLString, "scoreDisplay", "name", "type"), emptyList(), emptyList(), emptyList()),
        CompiledField("rangeMin", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
        CompiledField("rangeMax", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
        CompiledField("scorePercentage", GraphQLInt.type, emptyList(), emptyList(), emptyList()),
        CompiledField("relationType", FieldTypeResolver.resolve(GraphQLString, "relationType", "name", "type"), emptyList(), emptyList(), emptyList()),
        CompiledField("comment", FieldTypeResolver.resolve(GraphQLString, "comment", "name", "type"), emptyList(), emptyList(), emptyList()),
    )

    /**
     * dimensionKey and total are non-null. ratings is a nullable list whose items use __ratings1.
     */
    private val __dimensions: List<CompiledSelection> = listOf(
        CompiledField("dimensionKey", SchemaTypes.notNull(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        CompiledField("total", SchemaTypes.notNull(GraphQLInt.type), emptyList(), emptyList(), emptyList()),
        CompiledField("ratings", SchemaTypes.list(RatingItemType.type), emptyList(), emptyList(), __ratings1),
    )

    /**
     * Selection for each root ratings item; ratingObjectId is the only required field here.
     */
    private val __ratings: List<CompiledSelection> = listOf(
        CompiledField("ratingObjectId", SchemaTypes.notNull(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        CompiledField("targetUser", UserInfoType.type, emptyList(), CreationExtrasBuilder.checkedList("selections", __targetUser), __targetUser),
        CompiledField("dimensions", SchemaTypes.list(RatingDimensionType.type), emptyList(), CreationExtrasBuilder.checkedList("selections", __dimensions), __dimensions),
    )

    /**
     * Tree shape: ratings, then targetUser and dimensions, then dimensions.ratings, then
     * raterUser.
     */
    val __root: List<CompiledSelection> = listOf(
        // single argument bound to the "request" variable
        CompiledField("ratings", SchemaTypes.list(RatingsType.type), emptyList(), listOf(
            ConstraintsFactory()
        ), __ratings)
    )
}

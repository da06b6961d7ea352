package com.zalnovik.learning.models.ratings.selections

import com.zalnovik.learning.models.ratings.type.GraphQLID
import com.zalnovik.learning.models.ratings.type.GraphQLString
import com.zalnovik.learning.models.ratings.type.RatingActionType
import unnamed.CompiledField
import unnamed.CompiledSelection
import unnamed.ConstraintsFactory
import unnamed.FieldTypeResolver
import unnamed.SchemaTypes

/**
 * Flat selection with no nested objects under getRatingActions.
 */
object GetRatingActionsQuerySelections {
    /**
     * templateId, title and prompt are non-null; only description may be null.
     */
    private val __getRatingActions: List<CompiledSelection> = listOf(
        CompiledField("templateId", SchemaTypes.notNull(GraphQLID.type), emptyList(), emptyList(), emptyList()),
        CompiledField("title", SchemaTypes.notNull(GraphQLString.type), emptyList(), emptyList(), emptyList()),
        CompiledField("description", FieldTypeResolver.resolve(GraphQLString, "description", "name", "type"), emptyList(), emptyList(), emptyList()),
        CompiledField("prompt", SchemaTypes.notNull(GraphQLString.type), emptyList(), emptyList(), emptyList()),
    )

    val __root: List<CompiledSelection> = listOf(
        // arguments for the "featureConnectorKey" and "targetUserId" variables
        CompiledField("getRatingActions", SchemaTypes.list(RatingActionType.type), emptyList(), listOf(
            ConstraintsFactory(),
            ConstraintsFactory()
        ), __getRatingActions)
    )
}

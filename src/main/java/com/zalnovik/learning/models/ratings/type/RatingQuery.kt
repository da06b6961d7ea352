/*
 * Holds the RatingQuery object type and prebuilt definitions of its field arguments, each created
 * once as a companion-object value. Only argument names are recorded on them; no types or defaults
 * are set.
 */
package com.zalnovik.learning.models.ratings.type

import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.CompiledArgumentDefinition


class RatingQuery {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RatingQuery").build()

    val __getRatingActions_featureConnectorKey: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "featureConnectorKey").build()

    /**
     * Has the same argument name as RatingTemplateType's two targetUserId definitions, but is a
     * separate instance.
     */
    val __getRatingActions_targetUserId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "targetUserId").build()

    val __ratings_request: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "request").build()

    val __ratingTemplatesByIds_ids: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "ids").build()
  }
}

/*
 * Holds the RatingTemplateType object type and two definitions of an argument named targetUserId,
 * one per property prefix.
 */
package com.zalnovik.learning.models.ratings.type

import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.CompiledArgumentDefinition


class RatingTemplateType {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RatingTemplateType").build()

    val __targetUser_targetUserId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "targetUserId").build()

    /**
     * Separate instance with the same argument name as the definition above; the two are not
     * shared.
     */
    val __visibleUsers_targetUserId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "targetUserId").build()
  }
}

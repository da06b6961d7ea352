/*
 * Describes, as Apollo compiled selections, the fields requested for a user's skill to improve, so
 * response and cache handling can walk the same shape as the GraphQL fragment. The nested skill
 * field selects only __typename itself and hands everything else to the SkillType fragment's
 * selections from SkillSelections.
 */
package com.zalnovik.learning.models.capabilities.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

import com.zalnovik.learning.models.capabilities.type.GraphQLID
import com.zalnovik.learning.models.capabilities.type.GraphQLInt
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import com.zalnovik.learning.models.capabilities.type.SkillType
import com.zalnovik.learning.models.capabilities.type.UserCapabilityProgress

object UserSkillToImproveSelections {
    /**
     * Must be declared above __root, since object properties initialize top to bottom and __root
     * would otherwise capture null here.
     */
    private val __skill: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("SkillType", listOf("SkillType")).selections(SkillSelections.__root).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("aspirationalProficiency", GraphQLInt.type).build(),
        CompiledField.Builder("capabilityId", GraphQLID.type).build(),
        CompiledField.Builder("progress", UserCapabilityProgress.type).build(),
        CompiledField.Builder("skill", SkillType.type).selections(__skill).build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    )
}

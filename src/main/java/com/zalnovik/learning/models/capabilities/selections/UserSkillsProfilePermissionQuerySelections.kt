/*
 * Describes the selection shape of a permission query. It reads userSkillsProfile, looked up by
 * the userId and userIdentifier variables, and returns the numeric userId plus a block of boolean
 * action flags. The flag list feeds __userSkillsProfile, which feeds the public __root, and
 * declaration order follows that dependency so each list is set before it is used.
 */
package com.zalnovik.learning.models.capabilities.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

import com.apollographql.apollo.api.Optional

import com.zalnovik.learning.models.capabilities.type.CapabilityQuery
import com.zalnovik.learning.models.capabilities.type.GraphQLBoolean
import com.zalnovik.learning.models.capabilities.type.GraphQLInt
import com.zalnovik.learning.models.capabilities.type.UserSkillsAvailableActionsType
import com.zalnovik.learning.models.capabilities.type.UserSkillsProfile

public object UserSkillsProfilePermissionQuerySelections {
    /**
     * Of the fourteen flags, canRate is the only one built without notNull. Readers must therefore
     * handle a null canRate, while every other flag is a non-null Boolean whenever the block is
     * present.
     */
    private val __userSkillsAvailableActions: List<CompiledSelection> = listOf(CompiledField.Builder("canView", GraphQLBoolean.type.notNull()).build(), CompiledField.Builder("canManage", GraphQLBoolean.type.notNull()).build(), CompiledField.Builder("canEdit", GraphQLBoolean.type.notNull()).build(), CompiledField.Builder("canGenerateSkillSuggestions", GraphQLBoolean.type.notNull()).build(), CompiledField.Builder("canCompareSkills", GraphQLBoolean.type.notNull()).build(), CompiledField.Builder("canViewLearningRecommendations", GraphQLBoolean.type.notNull()).build(), CompiledField.Builder("canViewTopRatedCarousel", GraphQLBoolean.type.notNull()).build(), CompiledField.Builder("canSearchSkillsGraph", GraphQLBoolean.type.notNull()).build(), CompiledField.Builder("canRate", GraphQLBoolean.type).build(), CompiledField.Builder("canViewSkillsNotDevelopingSection", GraphQLBoolean.type.notNull()).build(), CompiledField.Builder("canViewCriticalSkills", GraphQLBoolean.type.notNull()).build(), CompiledField.Builder("canViewSkillsProgressTracking", GraphQLBoolean.type.notNull()).build(), CompiledField.Builder("canViewSkillsProficiencyWidget", GraphQLBoolean.type.notNull()).build(), CompiledField.Builder("canSetAspirationalProficiency", GraphQLBoolean.type.notNull()).build())

    /**
     * userId is a non-null Int. userSkillsAvailableActions is itself nullable, so the entire flag
     * block can be null even though most flags inside it are non-null.
     */
    private val __userSkillsProfile: List<CompiledSelection> = listOf(CompiledField.Builder("userId", GraphQLInt.type.notNull()).build(), CompiledField.Builder("userSkillsAvailableActions", UserSkillsAvailableActionsType.type).selections(__userSkillsAvailableActions).build())

    /**
     * Both arguments take their values from operation variables rather than literals. The field
     * type has no notNull, so a profile that is not found yields null rather than an error in the
     * data shape.
     */
    public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("userSkillsProfile", UserSkillsProfile.type).arguments(listOf(CompiledArgument.Builder(CapabilityQuery.__userSkillsProfile_userId).value(CompiledVariable("userId")).build(), CompiledArgument.Builder(CapabilityQuery.__userSkillsProfile_userIdentifier).value(CompiledVariable("userIdentifier")).build())).selections(__userSkillsProfile).build())
}

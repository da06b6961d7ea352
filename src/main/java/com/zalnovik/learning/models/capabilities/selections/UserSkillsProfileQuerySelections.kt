/*
 * Describes the selection shape of a query for userSkillsProfile that takes the userId and
 * userIdentifier variables. It adds only __typename and leaves every profile field to the shared
 * UserSkillsProfile fragment. The root field and its arguments match the permission query's
 * selections, but the fields here come through the fragment instead of being listed.
 */
package com.zalnovik.learning.models.capabilities.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

import com.apollographql.apollo.api.Optional

import com.zalnovik.learning.models.capabilities.fragment.selections.UserSkillsProfileSelections
import com.zalnovik.learning.models.capabilities.type.CapabilityQuery
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import com.zalnovik.learning.models.capabilities.type.UserSkillsProfile

public object UserSkillsProfileQuerySelections {
    /**
     * The fragment's type condition names the same type as the field, so its selections apply
     * whenever the returned object is a UserSkillsProfile.
     */
    private val __userSkillsProfile: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("UserSkillsProfile", listOf("UserSkillsProfile")).selections(UserSkillsProfileSelections.__root).build())

    /**
     * The field is nullable, so a missing profile comes back as null. This property is declared
     * after the private list so that the list is already set when it is read.
     */
    public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("userSkillsProfile", UserSkillsProfile.type).arguments(listOf(CompiledArgument.Builder(CapabilityQuery.__userSkillsProfile_userId).value(CompiledVariable("userId")).build(), CompiledArgument.Builder(CapabilityQuery.__userSkillsProfile_userIdentifier).value(CompiledVariable("userIdentifier")).build())).selections(__userSkillsProfile).build())
}

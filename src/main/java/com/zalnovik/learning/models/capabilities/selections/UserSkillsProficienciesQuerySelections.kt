/*
 * Describes, as Apollo compiled selections, the shape of a query that reads
 * userSkillsProficiencies for the ids in a userIds variable. For each proficiency item it asks for
 * __typename plus the fields of a shared item fragment. The nested lists are built innermost
 * first, and only __root is public.
 */
package com.zalnovik.learning.models.capabilities.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

import com.apollographql.apollo.api.Optional

import com.zalnovik.learning.models.capabilities.fragment.selections.UserSkillsProficiencyItemSelections
import com.zalnovik.learning.models.capabilities.type.CapabilityQuery
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import com.zalnovik.learning.models.capabilities.type.UserSkillsProficiencyItemType
import com.zalnovik.learning.models.capabilities.type.UserSkillsProficiencyType

public object UserSkillsProficienciesQuerySelections {
    /**
     * __typename is requested next to the fragment so that each item's type can be checked against
     * the fragment's UserSkillsProficiencyItemType condition. The item fields come from
     * UserSkillsProficiencyItemSelections.__root instead of being repeated here.
     */
    private val __proficiencies: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), CompiledFragment.Builder("UserSkillsProficiencyItemType", listOf("UserSkillsProficiencyItemType")).selections(UserSkillsProficiencyItemSelections.__root).build())

    /**
     * Neither the list type nor its element type is marked notNull, so the whole proficiencies
     * list, or any single entry, may be null in a response.
     */
    private val __userSkillsProficiencies: List<CompiledSelection> = listOf(CompiledField.Builder("proficiencies", UserSkillsProficiencyItemType.type.list()).selections(__proficiencies).build())

    /**
     * The userIds argument is bound to the operation variable of that name, so its value is
     * supplied when the query runs. This property must stay below the private lists because object
     * properties initialize top-down, and reading them earlier would see them unset.
     */
    public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("userSkillsProficiencies", UserSkillsProficiencyType.type).arguments(listOf(CompiledArgument.Builder(CapabilityQuery.__userSkillsProficiencies_userIds).value(CompiledVariable("userIds")).build())).selections(__userSkillsProficiencies).build())
}

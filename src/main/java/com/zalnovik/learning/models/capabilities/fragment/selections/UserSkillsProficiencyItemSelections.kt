/*
 * Lists the Apollo compiled selections for one user skill proficiency item, nesting from the item
 * through its capability details down to each category. Each private list is the selection set of
 * one object-valued field and is declared above the list that uses it, because object properties
 * initialize in declaration order. Fields built without notNull() are nullable, so a response may
 * leave values such as target or proficiency empty.
 */
package com.zalnovik.learning.models.capabilities.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

import com.zalnovik.learning.models.capabilities.type.CapabilityCategory
import com.zalnovik.learning.models.capabilities.type.CapabilityDetailsType
import com.zalnovik.learning.models.capabilities.type.CategoryItem
import com.zalnovik.learning.models.capabilities.type.GraphQLID
import com.zalnovik.learning.models.capabilities.type.GraphQLInt
import com.zalnovik.learning.models.capabilities.type.GraphQLString
import com.zalnovik.learning.models.capabilities.type.UserCapabilityProgress

object UserSkillsProficiencyItemSelections {
    /**
     * The CategoryItem fragment's fields apply only when __typename names CategoryItem, which is
     * why __typename is selected beside the fragment.
     */
    private val __category: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("CategoryItem", listOf("CategoryItem")).selections(CategoryItemSelections.__root).build()
    )

    private val __categories: List<CompiledSelection> = listOf(
        CompiledField.Builder("category", CategoryItem.type).selections(__category).build()
    )

    /**
     * Every scalar here is non-null; categories is the only list, and neither it nor its entries
     * is marked non-null.
     */
    private val __capability: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("source", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("description", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("skillsGraphId", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("externalId", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("categories", CapabilityCategory.type.list()).selections(__categories).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("capabilityId", GraphQLID.type).build(),
        CompiledField.Builder("target", GraphQLInt.type).build(),
        CompiledField.Builder("proficiency", GraphQLInt.type).build(),
        CompiledField.Builder("progress", UserCapabilityProgress.type).build(),
        CompiledField.Builder("capability", CapabilityDetailsType.type).selections(__capability).build()
    )
}

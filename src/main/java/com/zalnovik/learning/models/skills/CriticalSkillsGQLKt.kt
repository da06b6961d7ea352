/*
 * Converts a user skills proficiency query result into critical skill models. Each proficiency's
 * numbers and progress are copied, and its capability's nested categories are flattened into
 * CategoryItem values.
 */
package com.zalnovik.learning.models.skills

import com.zalnovik.learning.models.capabilities.UserSkillsProficienciesQuery

fun UserSkillsProficienciesQuery.Data.toCriticalSkillsGQL(): List<CriticalSkillsGQL> {
    // Null proficiency entries are skipped; a missing response or proficiency list yields an empty
    // list rather than null.
    return this.userSkillsProficiencies?.proficiencies?.filterNotNull()?.map { data ->
        val capabilityId = data.userSkillsProficiencyItem.capabilityId
        val target = data.userSkillsProficiencyItem.target
        val proficiency = data.userSkillsProficiencyItem.proficiency
        // Progress is matched to the enum by constant name, so a name absent from
        // UserCapabilityProgressGQL makes valueOf throw IllegalArgumentException; a null progress
        // becomes BelowTarget.
        val progress = data.userSkillsProficiencyItem.progress
            ?.let { UserCapabilityProgressGQL.valueOf(it.name) }
            ?: UserCapabilityProgressGQL.BelowTarget

        val capability = data.userSkillsProficiencyItem.capability
        val localCategories = capability?.categories
            ?.map { categoryList ->
                val categoryItem = categoryList?.category?.categoryItem
                categoryItem?.let {
                    CategoryItem(
                        it.id,
                        it.localizedNames as? Map<String, String>,
                        it.defaultCulture,
                        it.status
                    )
                }
            }
            ?.mapNotNull { it }
        CriticalSkillsGQL(
            id = capability?.id,
            name = capability?.name ?: "",
            description = capability?.description,
            source = capability?.source ?: "",
            externalId = capability?.externalId,
            skillsGraphId = capability?.skillsGraphId ?: "",
            categories = localCategories,
            capabilityId = capabilityId,
            target = target,
            proficiency = proficiency,
            progress = progress
        )
    } ?: listOf()
}

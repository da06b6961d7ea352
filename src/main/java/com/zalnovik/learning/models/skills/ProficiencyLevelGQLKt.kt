/*
 * Builds the proficiency level list from a proficiency level module query result, creating one
 * model per non-null level with its fields copied unchanged.
 */
package com.zalnovik.learning.models.skills

import com.zalnovik.learning.models.capabilities.ProficiencyLevelModuleQuery

fun ProficiencyLevelModuleQuery.Data.toProficiencyLevelList(): List<ProficiencyLevelGQL> {
    val tempProficiencyLevel = mutableListOf<ProficiencyLevelGQL>()
    // A missing module or level list leaves the accumulator empty, so an empty list is returned;
    // order follows the response.
    proficiencyLevelModule?.proficiencyLevels?.filterNotNull()
        ?.forEach { proficiencyLevelLocal ->
            val skill = ProficiencyLevelGQL(
                id = proficiencyLevelLocal.proficiencyLevelItem.id,
                name = proficiencyLevelLocal.proficiencyLevelItem.name,
                sequence = proficiencyLevelLocal.proficiencyLevelItem.sequence,
                description = proficiencyLevelLocal.proficiencyLevelItem.description,
                localizedNames = proficiencyLevelLocal.proficiencyLevelItem.localizedNames,
                localizedDescriptions = proficiencyLevelLocal.proficiencyLevelItem.localizedDescriptions
            )
            tempProficiencyLevel.add(skill)
        }
    return tempProficiencyLevel
}

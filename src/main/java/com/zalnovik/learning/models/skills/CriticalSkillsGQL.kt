/*
 * Critical skill model that adds the user's capability id, target and proficiency, plus a progress
 * value that is never null, to the shared skill fields.
 */
package com.zalnovik.learning.models.skills

class CriticalSkillsGQL(
    id: String?,
    name: String,
    description: String?,
    source: String,
    externalId: String?,
    skillsGraphId: String,
    categories: List<CategoryItem>?,
    val capabilityId: String?,
    val target: Int?,
    val proficiency: Int?,
    val progress: UserCapabilityProgressGQL
) : SkillGQL(id, name, description, source, externalId, skillsGraphId, categories)

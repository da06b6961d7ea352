/*
 * Extends SkillGQL with an aspirational proficiency, a capability id and a required progress
 * state.
 */
package com.zalnovik.learning.models.skills

/**
 * The first seven parameters are passed unchanged to the SkillGQL constructor.
 */
class UserSkillToDevelopGQL(
    id: String?,
    name: String,
    description: String?,
    source: String,
    externalId: String?,
    skillsGraphId: String,
    categories: List<CategoryItem>?,
    val aspirationalProficiency: Int?,
    val capabilityId: String?,
    val progress: UserCapabilityProgressGQL
) : SkillGQL(id, name, description, source, externalId, skillsGraphId, categories)

/*
 * Skill suggestion that passes every base field straight to SkillGQL and adds an optional
 * capability id and an optional integer relevance id.
 */
package com.zalnovik.learning.models.skills

class SuggestedSkillGQL(
    id: String?,
    name: String,
    description: String?,
    source: String,
    externalId: String?,
    skillsGraphId: String,
    categories: List<CategoryItem>?,
    val capabilityId: String?,
    val relevanceId: Int?,
) : SkillGQL(id, name, description, source, externalId, skillsGraphId, categories)

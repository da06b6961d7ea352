/*
 * Groups a user's skills into four nullable lists: declared, ignored, to-develop and suggested.
 */
package com.zalnovik.learning.models.skills

data class UserSkillsGQL(
    val declaredSkills: List<SkillGQL>?,
    val toIgnoreSkills: List<SkillGQL>?,
    val skillsToDevelop: List<UserSkillToDevelopGQL>?,
    val suggestedSkills: List<SuggestedSkillGQL>?
)

/*
 * Predicate that matches any skill whose id equals the captured skill's id.
 */
package unnamed

import com.zalnovik.learning.models.skills.SkillGQL

internal class SkillIdFilter(private val skill: SkillGQL) : (SkillGQL) -> Boolean {
    override fun invoke(skillGQL: SkillGQL): Boolean {
        return skillGQL.id == skill.id
    }
}

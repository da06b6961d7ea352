/*
 * Maps a critical-skill model to its id, or empty when null.
 */
package unnamed

import com.zalnovik.learning.models.skills.CriticalSkillsGQL

class SkillIdMapper : Function1<CriticalSkillsGQL, String> {
    override fun invoke(skillModel: CriticalSkillsGQL): String {
        return skillModel.id ?: ""
    }
}

/*
 * Navigates to the skill details destination with no navigation options. The bundle holds the
 * skill model under "skillModel" and the skill type's name string under "skillType".
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.skills.SkillGQL
import com.zalnovik.learning.models.skills.SkillType

class SkillDetailsNavigator(private val host: SkillRepository) : (SkillGQL, SkillType) -> Unit {
    override fun invoke(skillModel: SkillGQL, skillType: SkillType) {
        host.navController.navigate(
            R.id.skillDetailsFragment, BundleBuilder.createBundle("skillModel" to skillModel, "skillType" to skillType.name), null
        )
    }
}

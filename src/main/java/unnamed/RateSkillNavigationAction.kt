/*
 * Navigates to the skill-rating screen through the navigator's NavController, passing the skill
 * id, template id and skill type as named bundle arguments and no navigation options.
 */
package unnamed

import com.zalnovik.learning.R

class RateSkillNavigationAction(
    private val navigator: SkillRepository
) : (String, String, String) -> Unit {

    override fun invoke(skillId: String, templateId: String, skillType: String) {
        val navController = navigator.navController
        val param = arrayOf(
            "skillId" to skillId, "templateId" to templateId,
            "skillType" to skillType
        )
        navController.navigate(R.id.rateSkillFragment, BundleBuilder.createBundle(*param), null)
    }
}

/*
 * Navigates to the rate skill screen, passing the skill id, template id and skill type as bundle
 * arguments under keys of the same names.
 */
package unnamed

import com.zalnovik.learning.R
import kotlin.jvm.functions.Function3

class SkillRateArgsBuilder(navigatorHolder: NavHolder) : Function3<String, String, String, Unit> {
    @JvmField
    val navigatorHolder: NavHolder = navigatorHolder

    override fun invoke(skillId: String, templateId: String, skillType: String) {
        // No navigation options are given; the third argument is null.
        this.navigatorHolder.navController.navigate(
            R.id.rateSkillFragment,
            BundleBuilder.createBundle(
                "skillId" to skillId,
                "templateId" to templateId,
                "skillType" to skillType
            ),
            null
        )
    }
}

package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The suggested skills screen's argument (nav_skills suggestedSkillsFragment): skillsType, whether the list is the
 * learner's own skills suggestions; false when absent.
 */
data class SuggestedSkillsArgs(val skillsType: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuggestedSkillsArgs = SuggestedSkillsArgs(bundle.getBoolean("skillsType", false))
    }
}

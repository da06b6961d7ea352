package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The add-skill screen's argument (nav_skills addSkillFragment): argument, whether the screen opens for the first
 * time (SkillSearchViewModel.isFirstLoad); true when absent.
 */
data class AddSkillFragmentArgs(val argument: Boolean = true) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddSkillFragmentArgs = AddSkillFragmentArgs(bundle.getBoolean("argument", true))
    }
}

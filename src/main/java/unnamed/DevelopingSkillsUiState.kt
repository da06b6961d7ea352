/*
 * Bundles three nullable lists of skill models with one permission flag into an immutable value;
 * built with no arguments, every list is null and the flag is false.
 */
package unnamed

import com.zalnovik.learning.models.skills.CriticalSkillsGQL
import com.zalnovik.learning.models.skills.UserSkillToDevelopGQL
import com.zalnovik.learning.models.skills.UserSkillsPredictedProficiencyGQL

data class DevelopingSkillsUiState(
    @JvmField val developingSkillsList: List<UserSkillToDevelopGQL>? = null,
    @JvmField val proficiencyList: List<UserSkillsPredictedProficiencyGQL>? = null,
    @JvmField val criticalSkillsList: List<CriticalSkillsGQL>? = null,
    @JvmField val canSetAspirationalProficiency: Boolean = false,
)

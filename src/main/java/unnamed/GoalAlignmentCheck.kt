package unnamed

import com.zalnovik.learning.goals.CreateUpdateGoalFragment

class GoalAlignmentCheck(private val fragment: CreateUpdateGoalFragment) : (() -> Boolean) {

    override fun invoke(): Boolean {
        // True only when both flags are true; a null anywhere along either chain gives false.
        return fragment.goalPreferenceData()?.alignGoalPreferences?.forceAlign == true &&
                fragment.goalPreferenceData()?.localizations?.alignment?.included == true
    }
}

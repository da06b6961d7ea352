/*
 * True only when forceAlign and alignment.included are both true; a null anywhere in either chain
 * gives false.
 */
package unnamed

import com.zalnovik.learning.goals.CreateUpdateGoalFragment

class GoalAlignmentCheck(private val fragment: CreateUpdateGoalFragment) : (() -> Boolean) {

    override fun invoke(): Boolean {
        return fragment.goalPreferences?.alignGoalPreferences?.forceAlign == true &&
                fragment.goalPreferences?.localizations?.alignment?.included == true
    }
}

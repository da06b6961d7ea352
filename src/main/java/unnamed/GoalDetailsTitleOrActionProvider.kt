/*
 * Zero-argument provider whose case is picked by caseIndex: case 0 reads source as a
 * GoalDetailsFragment and yields its goal title, and any other index treats source as a function
 * and calls it.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.goals.GoalDetailsFragment

class GoalDetailsTitleOrActionProvider(source: Any, caseIndex: Int) : Function0<Any> {

    val caseIndex: Int
    val source: Any

    init {
        this.caseIndex = caseIndex
        this.source = source
    }

    /**
     * Returns the goal title of the Goal Details screen, or runs the wrapped function.
     */
    override operator fun invoke(): Any {
        // A caseIndex that does not match source's real type fails with ClassCastException at the
        // cast.
        return when (caseIndex) {
            0 -> {
                (source as GoalDetailsFragment).goalPreferenceData()?.localizations?.goals?.localization
                    ?: source.getString(R.string.res_goal)
            }
            else -> {
                (source as Function0<*>).invoke()
                // The wrapped function's own result is dropped, so this branch always yields Unit.
                Unit
            }
        }
    }
}

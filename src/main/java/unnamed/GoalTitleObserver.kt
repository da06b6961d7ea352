/*
 * Writes the title to goalTitleText, or empty text for null, then observes goalData with
 * goalObserver; binding must already be set.
 */
package unnamed

import com.zalnovik.learning.goals.CreateUpdateGoalFragment

class GoalTitleObserver(private val fragment: CreateUpdateGoalFragment) : (String?) -> Unit {
    override fun invoke(it: String?) {
        fragment.binding!!.goalTitleText.text = it ?: ""
        fragment.viewModel().goalData().observe(fragment.viewLifecycleOwner, fragment.goalObserver)
    }
}

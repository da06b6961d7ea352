/*
 * Joins the list into comma-separated text, e.g. [A, B] gives "A, B" once the trailing ", " is
 * dropped. A null or empty list gives "". It then observes formState again.
 */
package unnamed

import com.zalnovik.learning.goals.CreateUpdateGoalFragment

class SelectedItemsTextUpdater(private val fragment: CreateUpdateGoalFragment) : (List<String>?) -> Unit {
    override fun invoke(list: List<String>?) {
        val sb = StringBuilder()
        list?.forEach { sb.append(it + ", ") }
        fragment.binding!!.textViewSelectedItems.text = if (sb.isBlank()) "" else sb.toString().dropLast(2)
        fragment.viewModel.formState.observe(fragment.viewLifecycleOwner, fragment.formStateObserver)
    }
}

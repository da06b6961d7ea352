/*
 * On each rich-text change, scrolls the goal form, stores the new description in the view model
 * and observes the form state with the fragment's result observer.
 */
package unnamed

import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.ui.RichTextEditor

class GoalDescriptionListener(private val goalFragment: CreateUpdateGoalFragment) :
    RichTextEditor.OnTextChangeListener {
    override fun onTextChange(description: String) {
        goalFragment.binding!!.scrollView.fullScroll(130)
        goalFragment.viewModel.descriptionText.value = description
        goalFragment.viewModel.formState().observe(
            goalFragment.viewLifecycleOwner,
            goalFragment.resultObserver
        )
    }
}

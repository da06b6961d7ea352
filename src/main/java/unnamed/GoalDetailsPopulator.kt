/*
 * Fills the goal form on a fragment from goal data that was already loaded. The form values live
 * in the fragment's view model. After filling them, the function launches two IO coroutines on the
 * view model scope to load the goal's details and targets. It then posts the hierarchy and
 * observes the view model state for the life of the view.
 */
package unnamed

import androidx.lifecycle.viewModelScope

import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.goals.GoalDetailsResponseBean
import com.zalnovik.learning.models.goals.GoalHierarchyList
import com.zalnovik.learning.models.goals.SuccessDescriptorsModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Populate the goal form from [goalData] after a short delay, then fetch the goal's details and targets
 */
private suspend fun CreateUpdateGoalFragment.populateGoalDetails(
    isEdit: Boolean,
    goalData: GoalDetailsResponseBean.Data?,
    taskSuccessDescriptor: SuccessDescriptorsModel,
    model: GoalHierarchyList
) {
    // Any exception in the steps below is caught and dropped, so a failure partway leaves the form
    // partly filled. Exceptions thrown inside the two launched coroutines are not caught here.
    try {
        // The 250 ms wait suspends before any field is touched.
        delay(250)
        with(viewModel) {
            // Title, description, weight and success descriptors are set only when editing; the
            // dates, perspective and categories below are set in both cases.
            if (isEdit) {
                title.value = goalData?.title
                description.value = goalData?.description
                binding!!.rteDescription.setHtml(
                    MediaFileUtils.stripHtml(
                        goalData?.description,
                        EllipsisFactory()
                    )
                )
                // The weight gets as many decimals as decimalPlaces() returns; with 2, a weight of
                // 12.5 becomes "12.50". A null goalData leaves the weight null.
                weight.value = goalData?.let {
                    "%.${decimalPlaces()}f".format(it.weight)
                }
                successDescriptors.value = taskSuccessDescriptor
            }
            goalData?.startDate?.let {
                startDate.value = DateUtils.reformatDate(it, userTimeZone())
            }
            goalData?.dueDate?.let {
                dueDate.value = DateUtils.reformatDate(it, userTimeZone())
            }
            perspective.value = goalData?.perspective
            // Categories already in the form are merged with the goal's into a set, so duplicates
            // collapse and order follows first insertion.
            val allCategories = mutableSetOf<String>()
            categories.value
                ?.let { allCategories.addAll(it) }
            goalData?.categories
                ?.let { allCategories.addAll(it) }
            categories.value = allCategories.toList()
            goalId = goalData?.id.toString()
            viewModelScope.launch(context = Dispatchers.IO) {
                // A missing goal id is passed as 0.
                loadGoalDetails(this@with, goalData?.id ?: 0)
            }
            this.isEdit = true
            // Both flags are read now, before the launch, so the target load works with their
            // values at this moment.
            val completedVisible = this@populateGoalDetails.isCompletedVisible.value
            val readOnly = this@populateGoalDetails.isReadOnly.value
            val targetGoalId = goalData?.id.toString()
            viewModelScope.launch(context = Dispatchers.IO) {
                loadGoalTargets(
                    this@with,
                    readOnly,
                    completedVisible,
                    targetGoalId
                )
            }
            hierarchy.postValue(model)
            observeState().observe(viewLifecycleOwner, observer)
        }
    } catch (e: Exception) {
        // Errors while populating the form are ignored
    }
}

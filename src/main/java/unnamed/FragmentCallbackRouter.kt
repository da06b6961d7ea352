/*
 * Routes a one-argument callback to one of two fragments, chosen by element. Element 0 tells the
 * task-target screen's view model that input changed. Any other value forwards an Int selection to
 * the curriculum details view model. Both paths return Unit.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment
import com.zalnovik.learning.lxp.unified.curriculum.UnifiedCurriculumDetailFragment

class FragmentCallbackRouter(private val fragment: Fragment, private val element: Int) :
    Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any {
        when (element) {
            0 -> {
                input as String?
                (fragment as CreateUpdateTaskTargetFragment).viewModel.onInputChanged()
            }
            else -> {
                val intValue = input as Int
                val fragment = fragment as UnifiedCurriculumDetailFragment
                val context = fragment.requireContext()
                // With no network the selection is dropped silently. Otherwise it is paired with
                // the id from the current UI state.
                if (isNetworkAvailable(context)) {
                    fragment.detailsViewModel.onItemSelected(
                        intValue,
                        fragment.detailsViewModel.uiState.value.id
                    )
                }
            }
        }
        return Unit
    }
}

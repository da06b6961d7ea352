/*
 * Produces a lazily requested value from a fragment, chosen by kind. Kind 0 gives the curriculum
 * fragment's view-model factory. Kind 1 builds a ManageGoalsViewModel from the bottom-sheet
 * fragment's args and selected position. Any other kind gives the first goal preference from the
 * task-target fragment's activity view model.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.curriculum.modernUI.CurriculumDetailsModernFragment
import com.zalnovik.learning.goals.ManageByBottomSheetDialogFragment
import com.zalnovik.learning.goals.TaskTargetFragment
import kotlin.jvm.functions.Function0

class FragmentLazyProvider5(
    val fragment: Fragment,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> (fragment as CurriculumDetailsModernFragment).viewModelFactory
            1 -> {
                val memoized = fragment as ManageByBottomSheetDialogFragment
                ManageGoalsViewModel(
                    ManageGoalsDataSource(memoized),
                    memoized.args.first,
                    memoized.args.second,
                    memoized.args.third,
                    (memoized.selectedPosition.value as Number).toInt()
                )
            }
            else -> (fragment as TaskTargetFragment).mainActivityViewModel.goalPreferenceResponse?.list?.get(
                0
            )
        }
    }


}

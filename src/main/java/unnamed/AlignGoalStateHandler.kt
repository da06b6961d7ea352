/*
 * Reacts to each loading result for a goal's alignment data on an AlignGoalFragment screen. While
 * loading, it shows the list spinner. For any other status, it hides the spinner. If a goal
 * response is present, it hands back the goal, task targets, success descriptor, hierarchy and the
 * view model's override flag through the parent fragment manager, then leaves the screen.
 * Otherwise it shows a data error toast and stays.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.AlignGoalFragment
import com.zalnovik.learning.models.Quadruple
import com.zalnovik.learning.models.goals.GoalDetailsResponseBean
import androidx.navigation.fragment.findNavController

class AlignGoalStateHandler(
    private val fragment: AlignGoalFragment
) : Function1<Resource<Quadruple<GoalDetailsResponseBean?, Parcelable?, Parcelable?, Parcelable?>?>, Unit> {

    override fun invoke(p1: Resource<Quadruple<GoalDetailsResponseBean?, Parcelable?, Parcelable?, Parcelable?>?>) {
        with(fragment.binding) {
            // Every status other than LOADING takes the same branch, so publishing depends only on
            // data.first being non-null, not on the status.
            when (p1.status) {
                ResultStatus.LOADING -> loadingGoalList.show()
                else -> {
                    loadingGoalList.hide()
                    val quadruple = p1.data
                    if (quadruple?.first == null) {
                        showToast(0, fragment, fragment.getString(R.string.data_error))
                    } else {
                        // The result is set before popping the back stack so the screen beneath,
                        // listening under "ALIGN_GOAL_DETAIL", receives it as it becomes active
                        // again.
                        fragment.parentFragmentManager.setFragmentResult(
                            "ALIGN_GOAL_DETAIL",
                            Bundle().apply {
                                putParcelable(
                                    "GOAL_MODEL",
                                    quadruple.first?.data
                                )
                                putParcelable("TASK_TARGET_LIST", quadruple.second)

                                putParcelable(
                                    "SUCCESS_DESCRIPTOR",
                                    quadruple.third
                                )
                                putParcelable(
                                    "GOAL_HIERARCHY",
                                    quadruple.forth
                                )
                                putBoolean("SHOULD_OVERRIDE", fragment.viewModel.shouldOverride)
                            })

                        fragment.findNavController().popBackStack()
                    }
                }
            }

        }
    }


}

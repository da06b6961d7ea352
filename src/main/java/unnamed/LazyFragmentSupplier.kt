/*
 * Zero-argument supplier whose kind code picks what it builds from the owner: 0 gives a
 * goal-details view model, 1 the goal sort labels with the due-date label filled in, 2 a color
 * pair. Any other kind calls reset on the owner as a MapPresenter and returns Unit. The owner is
 * cast to the type each kind expects, so a mismatch throws ClassCastException.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.AlignGoalFragment
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.observationChecklist.myChecklist.MyChecklistSortingOptionsFragment

class LazyFragmentSupplier(private val owner: Any, private val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return (owner as AlignGoalFragment).let {
                    ViewModelProvider(it, it.viewModelFactory)[GoalDetailsViewModel::class.java]
                }
            }
            1 -> {
                return (owner as GoalListFragment).let {
                    val data = it.goalPreferenceData
                    val dueDate: String = if (data != null) {
                        // The localized label wins, else the due-date string resource.
                        data.localizations.dueDate?.localization ?: it.getString(R.string.res_dueDate) ?: it.getString(R.string.res_dueDate)
                    } else {
                        it.getString(R.string.res_dueDate)
                    }

                    // Each array entry is a format pattern that receives the due-date label as its
                    // argument.
                    it.resources.getStringArray(R.array.goalSortOptions).map {
                        String.format(
                            it,
                            dueDate
                        )
                    }
                }
            }
            2 -> {
                // A current custom color pair takes priority; otherwise the first and third theme
                // colors are paired.
                return CustomColors.current()
                    ?: (owner as MyChecklistSortingOptionsFragment).viewModel.themeHolder.theme.target.getThemeColors(  owner.requireContext()).let {
                        it.first to it.third
                    }
            }
        }
        (owner as MapPresenter).reset()
        return Unit as Any
    }
}

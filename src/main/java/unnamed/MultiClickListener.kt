/*
 * Handles a click according to the id the listener was built with, and casts target to the type
 * that id expects. Id 0 posts null to an AlignGoalFragment's alignments, and id 1 sets a
 * FilterView's filter to Flagged. Id 2 opens a sort chooser from a GoalListFragment, and any other
 * id runs a LearningOptionsFragment's navigation with a transition. A target of the wrong type for
 * its id throws ClassCastException.
 */
package unnamed

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.zalnovik.learning.R
import com.zalnovik.learning.assessment.navbar.FilterView
import com.zalnovik.learning.common.LearningOptionsFragment
import com.zalnovik.learning.goals.AlignGoalFragment
import com.zalnovik.learning.models.goals.GenericChooserBean

class MultiClickListener(val target: Any, val id: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(id) {
            0 -> {
                (target as AlignGoalFragment).viewModel.alignments.postValue(null)
            }
            1 -> {
                ((target as FilterView).text as MutableLiveData<FilterView.FilterType>).value =
                    FilterView.FilterType.Flagged
            }
            2 -> {
                val fragment = target as GoalListFragment
                val context = fragment.requireContext()
                // With no network the click does nothing.
                if (isNetworkAvailable(context)) {
                    // The labels come from chooserItems through an unchecked cast to List<String>,
                    // and each label's index sets its sort fields.
                    val chooserItems = fragment.chooserItems.value as List<String>
                    // Options 0 and 1 sort by title, the rest by due date; options 0 and 2 use order 1
                    val listSorting =
                        chooserItems.mapIndexed { index, option ->
                            GenericChooserBean.GenericList(
                                data = option,
                                dataType = when (index) {
                                    0, 1 -> "title"
                                    else -> "duedate"
                                },
                                order = when (index) {
                                    0, 2 -> 1L
                                    else -> 2L
                                },
                            )
                        }
                    // chooserColor is the third element of listAdapter's Triple when that value is
                    // non-null, and the color_accent resource otherwise.
                    val chooser = GenericChooserBean(
                        Items = ArrayList(listSorting),
                        accentColor = (fragment.accentColor.value as Number).toInt(),
                        chooserColor = (fragment.listAdapter.value as Triple<*, *, *>?)?.let { (it.third as Number).toInt() }
                            ?: fragment.requireContext().getColor(R.color.color_accent),
                        selectedIndex = fragment.selectedChooserIndex,
                        withActionButton = true,
                        Header = fragment.getString(R.string.res_sort_by),
                        stateKey = "sortFilterRequest"
                    )
                    // Passes the chooser under the chooserBean key to the showFilterList
                    // destination, with no navigation options.
                    val bundle = BundleBuilder.createBundle("chooserBean" to chooser)
                    fragment.findNavController().navigate(
                        R.id.showFilterList,
                        bundle,
                        null
                    )
                }
            }
            else -> {
                (target as LearningOptionsFragment).performNavigationWithTransition()
            }
        }
    }

}

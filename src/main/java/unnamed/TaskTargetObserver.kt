/*
 * Turns each status update of a task or target detail request into view changes on the given
 * fragment. Loading shows the spinner. Success hides it, picks task or target from the first
 * item's type, sets the toolbar title, and fills the description, summary grid and either the
 * progress or the actual section. It also writes isTask and precision back onto the fragment, so
 * later fragment code reads the values set here. Error hides the spinner and may show a toast.
 */
package unnamed

import android.view.View
import android.widget.Toast
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.TaskTargetFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse

/**
 * Observer for detail response from server
 */
class TaskTargetObserver(private val fragment: TaskTargetFragment) : ResourceObserver<Resource<Any>> {

    override fun onChanged(it: Resource<Any>) {
        when (it.status) {
            Status.LOADING -> {
                // Only the spinner changes here; the content view keeps whatever visibility it
                // already had.
                fragment.binding.loadingView.visibility = View.VISIBLE
            }

            Status.SUCCESS -> {
                fragment.binding.loadingView.visibility = View.GONE
                fragment.binding.contentView.visibility = View.VISIBLE
                // Null data, a null list or an empty list all leave item null; then isTask is
                // false, only the title and precision get set, and the whole item block below is
                // skipped.
                val response = it.data as GoalTaskTargetResponse?
                val item = response?.list?.firstOrNull()
                // The check is exact and case-sensitive, so a null type or any other string, such
                // as "Task", is treated as a target.
                val isTask = item?.type?.equals("task") == true
                fragment.isTask = isTask

                // The preferences value may be null, so every localization lookup falls back to a
                // string resource; a task title becomes the task label followed by the details
                // label.
                fragment.preferences.value.apply {
                    // set localized title
                    (fragment.activity as MainActivity).setToolbarTitle(
                        if (isTask) {
                            "${
                                this?.localizations?.tasks?.localization
                                    ?: fragment.getString(
                                        R.string.res_task
                                    )
                            } ${fragment.getString(R.string.res_details)}"
                        } else {
                            "${
                                this?.localizations?.targets?.localization
                                    ?: fragment.getString(
                                        R.string.res_target
                                    )
                            } ${fragment.getString(R.string.res_details)}"
                        }
                    )

                    // Defaults to 2 when the item, its target or the target's format is missing.
                    fragment.precision = item?.target?.format?.precision ?: 2
                    item?.let { thisItem ->
                        fragment.binding.taskTargetDetailDescriptionText.text = thisItem.description
                        // The text must be set first, because the expandable helper works on the
                        // text already in the view and is given the collapsed text, the read-more
                        // label and a line limit.
                        fragment.setExpandableText(
                            fragment.binding.taskTargetDetailDescriptionText,
                            fragment.collapsedText,
                            fragment.getString(R.string.res_read_more),
                            true,
                            fragment.readMoreLines.value.toInt()
                        )

                        val prefs = this

                        // Populate summary grid
                        fragment.binding.summaryLayout.removeAllViews()
                        // Keys are the visible labels, so two entries with the same label keep
                        // only the later value; insertion order (start date, due date, weight) is
                        // kept for the grid.
                        val summaryItems = mutableMapOf<String, String>()

                        prefs?.localizations?.startDate?.let {
                            if (it.included) {
                                // The date string is shown unformatted, and a missing date becomes
                                // an empty cell value.
                                val isoDate = thisItem.startDate
                                summaryItems[it.localization
                                    ?: fragment.getString(R.string.res_start_date)] =
                                    isoDate ?: ""
                            }
                        }

                        prefs?.localizations?.dueDate?.let {
                            if (it.included) {
                                val isoDate = thisItem.dueDate
                                summaryItems[it.localization
                                    ?: fragment.getString(R.string.res_dueDate)] =
                                    isoDate ?: ""
                            }
                        }

                        prefs?.localizations?.weight?.let {
                            if (it.included) {
                                // For example, with two precision digits, a weight of 12.5 becomes
                                // "12.50" followed by the percentage symbol; a missing weight
                                // shows as zero.
                                val dValue = thisItem.weight?.toDouble() ?: 0.0
                                summaryItems[it.localization
                                    ?: fragment.getString(R.string.res_weight)] =
                                    "${String.format("%.${fragment.precisionDigits()}f", dValue)}${fragment.getString(R.string.percentage_sym)}"
                            }
                        }

                        // When no localization is marked as included, the summary area is hidden
                        // and the grid is left empty.
                        val showSummary = summaryItems.isNotEmpty()
                        fragment.binding.setSummaryVisible(showSummary)
                        if (showSummary) {
                            // Populate each grid cell with summary text
                            FragmentUtil.populateSummaryGrid(
                                fragment.binding.summaryLayout,
                                summaryItems.toList()
                            )
                        }

                        val preferences = prefs

                        fragment.binding.detailLayout1.visibility = View.VISIBLE
                        // The second detail section is shown only for targets.
                        fragment.binding.detailLayout2.visibility =
                            if (!isTask) View.VISIBLE else View.GONE

                        // These set the buttons for both types; the branch below resets the button
                        // for the current type, so the other type's button stays hidden.
                        fragment.binding.editProgress.visibility =
                            if (isTask && !fragment.accessState().locked) View.VISIBLE else View.GONE
                        fragment.binding.editActual.visibility =
                            if (!isTask && !fragment.accessState().locked) View.VISIBLE else View.GONE

                        // Progress is read-only only when a progress localization exists and
                        // reports read-only for the fragment's source type; otherwise it is false.
                        val isProgressReadonly = preferences?.localizations?.progress?.let {
                            it.isReadOnlyForSourceType(
                                fragment.accessState().sourceType
                            )
                        } ?: false

                        if (isTask) {
                            // task progress
                            val progressDecimalValue =
                                thisItem.progress?.toFloat() ?: 0f
                            // For example, with one precision digit, a progress of 0.46 is shown
                            // as "0.5".
                            val progressValue = String.format(
                                "%.${fragment.precisionDigits()}f",
                                progressDecimalValue
                            )
                            val progressLabel = preferences?.localizations?.progress?.localization
                                ?: fragment.getString(R.string.res_progress)
                            fragment.binding.progressLabel.text = progressLabel
                            fragment.binding.progressValue.text = progressValue
                            // Hidden when progress is read-only, editing is not allowed, or access
                            // is locked.
                            fragment.binding.editProgress.visibility =
                                if (isProgressReadonly || !fragment.accessState().canEdit || fragment.accessState().locked) View.GONE else View.VISIBLE
                            fragment.binding.editProgress.setOnClickListener(
                                TargetProgressClickListener(
                                    fragment,
                                    progressLabel
                                )
                            )
                        } else {
                            // The total is shown only when the user has subordinates and the
                            // target is set to use subordinate results.
                            val showTotalTarget =
                                fragment.accessState().hasSubordinates && thisItem.target?.useSubordinateResults == true

                            fragment.binding.progressLabel.text =
                                if (showTotalTarget) fragment.getString(R.string.total_target) else fragment.getString(
                                    R.string.res_target
                                )

                            // In total mode both numbers come from the view model and are joined
                            // with a slash; otherwise only the target value is shown.
                            fragment.binding.progressValue.text = if (showTotalTarget) {
                                // shown as total/target
                                "${fragment.taskTargetViewModel.formatTargetTotal(thisItem.target)}/${
                                    fragment.taskTargetViewModel.formatTargetValue(thisItem.target)
                                }"
                            } else {
                                fragment.taskTargetViewModel.formatTargetValue(thisItem.target)
                            }

                            val actual = thisItem.target
                            // Uses the target format's own precision rather than the fragment's
                            // digits, so a precision of 0 turns 7.6 into "8"; with no format the
                            // raw value is printed, which reads "null" when target or actual is
                            // missing.
                            val value =
                                thisItem.target?.format
                                    ?.let { format ->
                                        actual?.let { target ->
                                            String.format(
                                                "%." + format.precision + "f",
                                                target.actual?.toDouble() ?: 0.0
                                            )
                                        }
                                    }
                                    ?: ("${actual?.actual}")
                            fragment.binding.actualLabel.text =
                                fragment.getString(R.string.res_actual)
                            fragment.binding.actualValue.text = value
                            // Uses the same read-only, edit and lock rules as the progress button.
                            fragment.binding.editActual.visibility =
                                if (isProgressReadonly || !fragment.accessState().canEdit || fragment.accessState().locked) View.GONE else View.VISIBLE
                            fragment.binding.editActual.setOnClickListener(
                                TargetActualClickListener(fragment, thisItem)
                            )
                        }
                    }
                }
            }

            Status.ERROR -> {
                fragment.binding.loadingView.visibility = View.GONE
                // The spinner is hidden, but the content view is left as it was; the generic error
                // toast appears only when the network check returns true.
                if (checkNetworkOrToast(fragment)) {
                    fragment.showToast(
                        Toast.LENGTH_SHORT,
                        fragment.getString(R.string.login_something_went_wrong)
                    )
                }
            }
        }
    }
}

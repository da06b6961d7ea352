/*
 * Turns each wizard step into a navigation action. Steps 1 to 3 move the nested NavHostFragment to
 * the matching screen and highlight that step's layout in the parent fragment. The review step
 * reads the fragment's view model, builds localized frequency summaries and looks up option
 * indexes, then navigates the fragment's own controller to the review graph with a Bundle of every
 * chosen value. The view model's isInitialized flag ties the calls together, so the review Bundle
 * is built only on the first review call.
 */
package unnamed

import androidx.navigation.fragment.findNavController

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInViewModel
import com.zalnovik.learning.checkIns.create.CreateCheckInsFragment
import com.zalnovik.learning.models.checkIns.ConversationFrequency
import com.zalnovik.learning.models.checkIns.CheckInsUserModel

/**
 * Handles step-by-step navigation during check-in creation.
 *
 * It manages step transitions and prepares the arguments needed for the final step.
 *
 * @property navHostFragment The fragments container that handles the navigation.
 * @property fragment The fragments that initiated navigation
 */
class StepNavigationHandler(
    private val navHostFragment: NavHostFragment,
    private val fragment: CreateCheckInsFragment
) : (WizardStep?) -> Unit {

    /**
     * Handles step navigation based on the current wizard step.
     */
    override fun invoke(step: WizardStep?) {
        // A null step, or any value not listed, falls to the empty else branch.
        when (step) {
            WizardStep.STEP_1 -> {
                navHostFragment.navController.navigate(R.id.navigateToStep1)
                // binding!! throws if the fragment's view binding is already null.
                fragment.updateStepStyles(fragment.binding!!.layoutStep1)
            }

            WizardStep.STEP_2 -> {
                // Only step 2 receives an argument: the fragment's own isNavigateToStep2 flag.
                val args = Bundle().apply {
                    putBoolean(
                        "isNavigateToStep2",
                        fragment.navArgs.isNavigateToStep2
                    )
                }
                navHostFragment.navController.navigate(
                    R.id.navigateToStep2,
                    args
                )
                fragment.updateStepStyles(fragment.binding!!.layoutStep2)
            }

            WizardStep.STEP_3 -> {
                navHostFragment.navController.navigate(R.id.navigateToStep3)
                fragment.updateStepStyles(fragment.binding!!.layoutStep3)
            }

            WizardStep.STEP_REVIEW -> {
                val viewModel = fragment.viewModel
                // The first review call clears this flag before building anything; every later
                // call takes the else branch and only sets isSubmitting.
                if (viewModel.isInitialized) {
                    viewModel.isInitialized = false
                    val intervalValue = viewModel.interval.value
                    // This flag picks week units over month units here and also decides how
                    // frequencyOn and the day-of-week index are built below.
                    val isWeeklyOrBiweekly =
                        (viewModel.frequency.value == ConversationFrequency.Weekly
                            || viewModel.frequency.value == ConversationFrequency.Biweekly)

                    // An interval of exactly 1 passes an empty count and the singular unit (the space the
                    // empty count leaves doubled is closed: "Every week"). Any
                    // other value, including null, passes the interval and the plural unit. For
                    // example, 3 monthly formats (3, monthPlural). A missing localization key
                    // turns into the text "null" through toString().
                    val displayString = if (intervalValue == 1 == true) {
                        if (!isWeeklyOrBiweekly) {
                            item(viewModel, "Perf.Check-Ins.MeetingScheduleSummary.frequencyDetailText").toString().format(
                                "", item(viewModel, "Perf.Check-Ins.MeetingScheduleSummary.monthSingular")
                            ).replace("  ", " ")
                        } else
                            item(viewModel, "Perf.Check-Ins.MeetingScheduleSummary.frequencyDetailText").toString().format(
                                "",
                                item(viewModel, "Perf.Check-Ins.MeetingScheduleSummary.weekSingular")
                            ).replace("  ", " ")
                    } else {
                        if (!isWeeklyOrBiweekly) {
                            item(viewModel, "Perf.Check-Ins.MeetingScheduleSummary.frequencyDetailText").toString().format(
                                viewModel.interval.value,
                                item(viewModel, "Perf.Check-Ins.MeetingScheduleSummary.monthPlural")
                            )
                        } else {
                            item(viewModel, "Perf.Check-Ins.MeetingScheduleSummary.frequencyDetailText").toString().format(
                                viewModel.interval.value,
                                item(viewModel, "Perf.Check-Ins.MeetingScheduleSummary.weekPlural")
                            )
                        }
                    }

                    // Three shapes are possible. Monthly with option 1 gives the range end label,
                    // a space and the short month-day of startDate. Other monthly choices give the
                    // relative month-day text, the week-of-month label and subject. Weekly or
                    // biweekly gives the range end label and titleText. Null parts, including a
                    // missing localization key, appear as the text null.
                    val frequencyOnStepFour = if (!isWeeklyOrBiweekly) {
                        val selectedMonthlyOption = viewModel.monthlyFrequencySelectedOption.value
                        // This reads as (value == 1) == true, so a null option falls to the
                        // relative month-day branch.
                        if (selectedMonthlyOption == 1 == true) {
                            item(viewModel, "Perf.Check-Ins.recurrenceRangeEndDate") + " " +
                                DateUtils.formatShortMonthDay(
                                    viewModel.startDate.value ?: ""
                                )
                        } else {
                            item(viewModel, "Perf.Check-Ins.MeetingSchedule.relativeMonthDayText")
                                .plus(" ") + viewModel.weekOfMonthLabel.value.plus(" ") + viewModel.subject
                        }
                    } else {
                        item(viewModel, "Perf.Check-Ins.recurrenceRangeEndDate") + " " + viewModel.titleText
                    }

                    val userModelObject = viewModel.userModelSelection.value
                    // The selected user is copied with its first three constructor values replaced
                    // by the current time in milliseconds and two empty strings; no selection
                    // yields null.
                    val userModel: CheckInsUserModel? = userModelObject?.first?.let {
                        it.copy(
                            System.currentTimeMillis(),
                            "",
                            ""
                        )
                    }
                    // Like user, template is null when nothing is selected.
                    val templateModel = viewModel.templateSelection.value?.first
                    // There is no fallback here. No stored time zone whose id matches
                    // timezoneId throws before navigating.
                    val timeZone = viewModel.timezones.first { it.id == viewModel.timezoneId.value }
                    // The review graph is opened on the controller that hosts this fragment, not
                    // on the nested step host, and no NavOptions are passed.
                    fragment.findNavController().navigate(
                        R.id.graphCheckInReview,
                        bundleOf(
                            Pair(
                                "isNavigateToStep2",
                                fragment.navArgs.isNavigateToStep2
                            ),
                            Pair("user", userModel),
                            Pair("template", templateModel),
                            Pair(
                                "startDateTime",
                                DateUtils.toIsoDateTime(
                                    viewModel.startDate.value ?: "",
                                    viewModel.startTime.value ?: ""
                                )
                            ),
                            Pair(
                                "endDateTime",
                                DateUtils.toIsoDateTime(
                                    viewModel.endDate.value ?: "",
                                    viewModel.endTime.value ?: ""
                                )
                            ),
                            Pair("frequency", viewModel.frequency.value),
                            Pair("timezone", timeZone),
                            Pair("meetingLocation", viewModel.selectedRecurrence.value),
                            Pair("interval", viewModel.interval.value),
                            Pair("range", viewModel.endAfterCount.value),
                            Pair("rangeNumbered", viewModel.customRecurrence.value),
                            Pair("rangeEndDate", viewModel.rangeEndDate.value),
                            Pair("sendCalendarInvite", viewModel.isAllDay.value),
                            Pair("frequencyOnDetails", displayString),
                            Pair("frequencyOn", frequencyOnStepFour),
                            Pair(
                                "indexForDayOfWeekForWeeklyAndMonthly",
                                try {
                                    // The day-of-week option is matched by title, against subject
                                    // for monthly choices and titleText for weekly ones. first
                                    // throws when nothing matches and toInt can throw on a
                                    // non-numeric id, and either case sends index 0.
                                    if (!isWeeklyOrBiweekly) {
                                        CreateCheckInViewModel.SelectionOptions.daysOfWeekOptions(
                                            viewModel.getLocalization()
                                        ).first {
                                            it.title == viewModel.subject
                                        }.id.toInt()
                                    } else {
                                        CreateCheckInViewModel.SelectionOptions.daysOfWeekOptions(
                                            viewModel.getLocalization()
                                        ).first {
                                            it.title == viewModel.titleText
                                        }.id.toInt()
                                    }
                                } catch (e: Exception) {
                                    0
                                }
                            ),
                            Pair("dayOfMonth", viewModel.dayOfMonth.value),
                            Pair(
                                "indexForWeekOfMonth",
                                try {
                                    // Same lookup for the week-of-month option, matched against
                                    // weekOfMonthLabel, with 0 on any failure.
                                    CreateCheckInViewModel.SelectionOptions.weekOfMonthOptions(
                                        viewModel.getLocalization()
                                    ).first {
                                        it.title == viewModel.weekOfMonthLabel.value
                                    }.id.toInt()
                                } catch (e: Exception) {
                                    0
                                }
                            ),
                            Pair("monthlyFrequencySelectedOption", "${viewModel.monthlyFrequencySelectedOption.value}")
                        ),
                        null
                    )
                } else {
                    // Reached on every review call after the first.
                    viewModel.isSubmitting = true
                }
            }

            else -> {}
        }
    }

    /**
     * Returns null when the localization, its items map or the key itself is absent.
     */
    private fun item(viewModel: CreateCheckInViewModel, key: String): String? {
        return viewModel.getLocalization()?.items?.get(key)
    }
}

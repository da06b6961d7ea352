/*
 * Restyles the meeting schedule settings view for a conversation frequency. Monthly shows the
 * monthly layout and highlights chipTwo, Weekly shows the weekly layout and highlights chipThree,
 * and any other value, null included, hides both layouts and highlights chipOne. The highlighted
 * chip takes the fragment's theme color with white text, while the other two get gray text on
 * white, or on a light gray when the view model is locked. Every chip is disabled while locked.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment
import com.zalnovik.learning.models.checkIns.ConversationFrequency

class FrequencyStateUpdater(private val fragment: MeetingScheduleSettingsFragment) :
    (ConversationFrequency?) -> Unit {
    override fun invoke(frequency: ConversationFrequency?) {
        // The !! throws if the binding is null, so invoke this only while the fragment's view
        // exists.
        val bindingContent = fragment.binding!!
        // Reset first so the locked notice can appear only through the fallback branch below.
        bindingContent.textViewLockedAsNeeded.hide()
        when (frequency) {
            ConversationFrequency.Monthly -> {
                bindingContent.constraintLayoutWeekly.hide()
                bindingContent.constraintLayoutMonthly.show()

                bindingContent.chipOne.apply {
                    isEnabled = !fragment.viewModel.isLocked
                    // Unselected chips get a light gray background when locked and white
                    // otherwise.
                    chipBackgroundColor = if (fragment.viewModel.isLocked)
                        ColorStateList.valueOf(fragment.requireContext().getColor(R.color.gray_separator_light))
                    else
                        ColorStateList.valueOf(Color.WHITE)
                    // Text color comes from the chip's own resources, while the gray background
                    // comes from the fragment context.
                    setTextColor(resources.getColor(R.color.gray_text, null))
                }

                bindingContent.chipThree.apply {
                    isEnabled = !fragment.viewModel.isLocked
                    chipBackgroundColor = if (fragment.viewModel.isLocked)
                        ColorStateList.valueOf(fragment.requireContext().getColor(R.color.gray_separator_light))
                    else
                        ColorStateList.valueOf(Color.WHITE)
                    setTextColor(resources.getColor(R.color.gray_text, null))
                }

                // chipTwo is the Monthly selection; its theme background is kept even when locked,
                // and only isEnabled changes.
                bindingContent.chipTwo.apply {
                    isEnabled = !fragment.viewModel.isLocked
                    chipBackgroundColor =
                        ColorStateList.valueOf(fragment.themeColor)
                    setTextColor(Color.WHITE)
                }

            }
            // Weekly swaps the layouts and moves the highlight to chipThree, leaving chipOne and
            // chipTwo unselected.
            ConversationFrequency.Weekly -> {
                bindingContent.constraintLayoutWeekly.show()
                bindingContent.constraintLayoutMonthly.hide()

                bindingContent.chipOne.apply {
                    isEnabled = !fragment.viewModel.isLocked
                    chipBackgroundColor = if (fragment.viewModel.isLocked)
                        ColorStateList.valueOf(fragment.requireContext().getColor(R.color.gray_separator_light))
                    else
                        ColorStateList.valueOf(Color.WHITE)
                    setTextColor(resources.getColor(R.color.gray_text, null))
                }

                bindingContent.chipThree.apply {
                    isEnabled = !fragment.viewModel.isLocked
                    chipBackgroundColor =
                        ColorStateList.valueOf(fragment.themeColor)
                    // White text on the theme color, the same as the selected chip in the other
                    // branches.
                    setTextColor(Color.WHITE)
                }

                bindingContent.chipTwo.apply {
                    isEnabled = !fragment.viewModel.isLocked
                    chipBackgroundColor = if (fragment.viewModel.isLocked)
                        ColorStateList.valueOf(fragment.requireContext().getColor(R.color.gray_separator_light))
                    else
                        ColorStateList.valueOf(Color.WHITE)
                    setTextColor(resources.getColor(R.color.gray_text, null))
                }
            }
            else -> {
                // Null or any other frequency hides both layouts and highlights chipOne.
                bindingContent.constraintLayoutWeekly.hide()
                bindingContent.constraintLayoutMonthly.hide()

                bindingContent.chipOne.apply {
                    isEnabled = !fragment.viewModel.isLocked
                    chipBackgroundColor =
                        ColorStateList.valueOf(fragment.themeColor)
                    setTextColor(Color.WHITE)
                }

                bindingContent.chipThree.apply {
                    isEnabled = !fragment.viewModel.isLocked
                    chipBackgroundColor = if (fragment.viewModel.isLocked)
                        ColorStateList.valueOf(fragment.requireContext().getColor(R.color.gray_separator_light))
                    else
                        ColorStateList.valueOf(Color.WHITE)
                    setTextColor(resources.getColor(R.color.gray_text, null))
                }

                bindingContent.chipTwo.apply {
                    isEnabled = !fragment.viewModel.isLocked
                    chipBackgroundColor = if (fragment.viewModel.isLocked)
                        ColorStateList.valueOf(fragment.requireContext().getColor(R.color.gray_separator_light))
                    else
                        ColorStateList.valueOf(Color.WHITE)
                    setTextColor(resources.getColor(R.color.gray_text, null))
                }

                // The locked notice shows only here: locked with a null frequency shows it, while
                // locked Monthly or Weekly leaves it hidden.
                if (fragment.viewModel.isLocked) {
                    bindingContent.textViewLockedAsNeeded.show()
                }
            }
        }
    }
}

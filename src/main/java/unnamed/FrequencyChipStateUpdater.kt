/*
 * Restyles three frequency buttons on the fragment each time a frequency value arrives. The chosen
 * button gets the fragment's first tint color with white text. The other two get gray text on a
 * white background, or on a light-gray background when the template is locked. The weekly or
 * monthly settings layout matching the choice is shown and the other hidden. The locked flag is
 * read from the first element of the view model's current template selection.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep3Fragment
import com.zalnovik.learning.models.checkIns.ConversationFrequency

class FrequencyChipStateUpdater(
    private val fragment: CreateCheckInsStep3Fragment
) : (ConversationFrequency?) -> Unit {

    // Highlights the chip of the selected frequency and shows its settings layout;
    // a locked template disables all chips.
    override fun invoke(frequency: ConversationFrequency?) {
        val model = fragment.viewModel.templateSelection.value?.first
        // A null selection, null model or null flag all count as unlocked, because only a true
        // flag passes the == true test.
        val isLocked = model?.isLocked == true
        // Throws if the binding is null, so this must run only while the fragment's view exists.
        val binding = fragment.binding!!

        // Hidden first so that only the as-needed branch below can show it again; the Weekly and
        // Monthly branches leave it hidden.
        binding.lockedText.hide()

        // When locked, every button is disabled, the selected one included.
        val isEnabled = !isLocked
        // Selected-button tint: only the first element of tintColors is used.
        val selectedColor = fragment.tintColors.first
        // Null and any value other than Monthly or Weekly fall to the else branch, which selects
        // the as-needed button.
        when (frequency) {
            // The monthly layout is shown and the monthly button selected; the as-needed and
            // weekly buttons are styled as unselected.
            ConversationFrequency.Monthly -> {
                binding.constraintLayoutWeekly.hide()
                binding.constraintLayoutMonthly.show()

                binding.asNeededButton.isEnabled = isEnabled
                binding.asNeededButton.backgroundTintList = if (isLocked) {
                    ColorStateList.valueOf(fragment.requireContext().getColor(R.color.gray_separator_light))
                } else {
                    ColorStateList.valueOf(Color.WHITE)
                }
                binding.asNeededButton.setTextColor(binding.asNeededButton.resources.getColor(R.color.gray_text, null))

                binding.weeklyButton.isEnabled = isEnabled
                binding.weeklyButton.backgroundTintList = if (isLocked) {
                    ColorStateList.valueOf(fragment.requireContext().getColor(R.color.gray_separator_light))
                } else {
                    ColorStateList.valueOf(Color.WHITE)
                }
                binding.weeklyButton.setTextColor(binding.weeklyButton.resources.getColor(R.color.gray_text, null))

                binding.monthlyButton.isEnabled = isEnabled
                binding.monthlyButton.backgroundTintList = ColorStateList.valueOf(selectedColor)
                binding.monthlyButton.setTextColor(Color.WHITE)
            }
            // Mirrors Monthly with the layouts and the selected button swapped.
            ConversationFrequency.Weekly -> {
                binding.constraintLayoutWeekly.show()
                binding.constraintLayoutMonthly.hide()

                binding.asNeededButton.isEnabled = isEnabled
                binding.asNeededButton.backgroundTintList = if (isLocked) {
                    ColorStateList.valueOf(fragment.requireContext().getColor(R.color.gray_separator_light))
                } else {
                    ColorStateList.valueOf(Color.WHITE)
                }
                binding.asNeededButton.setTextColor(binding.asNeededButton.resources.getColor(R.color.gray_text, null))

                binding.weeklyButton.isEnabled = isEnabled
                binding.weeklyButton.backgroundTintList = ColorStateList.valueOf(selectedColor)
                binding.weeklyButton.setTextColor(Color.WHITE)

                binding.monthlyButton.isEnabled = isEnabled
                binding.monthlyButton.backgroundTintList = if (isLocked) {
                    ColorStateList.valueOf(fragment.requireContext().getColor(R.color.gray_separator_light))
                } else {
                    ColorStateList.valueOf(Color.WHITE)
                }
                binding.monthlyButton.setTextColor(binding.monthlyButton.resources.getColor(R.color.gray_text, null))
            }
            else -> {
                // Neither settings layout is shown when the choice is as-needed or null.
                binding.constraintLayoutWeekly.hide()
                binding.constraintLayoutMonthly.hide()

                binding.asNeededButton.isEnabled = isEnabled
                binding.asNeededButton.backgroundTintList = ColorStateList.valueOf(selectedColor)
                binding.asNeededButton.setTextColor(Color.WHITE)

                binding.weeklyButton.isEnabled = isEnabled
                binding.weeklyButton.backgroundTintList = if (isLocked) {
                    ColorStateList.valueOf(fragment.requireContext().getColor(R.color.gray_separator_light))
                } else {
                    ColorStateList.valueOf(Color.WHITE)
                }
                binding.weeklyButton.setTextColor(binding.weeklyButton.resources.getColor(R.color.gray_text, null))

                binding.monthlyButton.isEnabled = isEnabled
                // The same locked-or-white choice as the other unselected buttons, written inline.
                binding.monthlyButton.backgroundTintList = ColorStateList.valueOf(
                    if (isLocked) fragment.requireContext().getColor(R.color.gray_separator_light) else Color.WHITE
                )
                binding.monthlyButton.setTextColor(binding.monthlyButton.resources.getColor(R.color.gray_text, null))

                // For example, a locked template with a null frequency shows the locked text,
                // while a locked template with Weekly selected does not.
                if (isLocked) {
                    binding.lockedText.show()
                }
            }
        }
    }
}

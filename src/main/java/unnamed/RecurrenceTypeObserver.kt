/*
 * Keeps the recurrence controls of the meeting schedule settings screen in step with the view
 * model's selected recurrence type, observed for the view's lifecycle.
 */
package unnamed

import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment

fun MeetingScheduleSettingsFragment.dialogToAdjustDateSelectionBasedOnRadioOption()
{
	viewModel.selectedRecurrence.observe(viewLifecycleOwner) { selectedRecurrenceTypeId ->

		binding.textViewOnDayValueM.setVisible(selectedRecurrenceTypeId == 1)
		// Id 1 shows the on-day value and checks the first radio; any other value shows both
		// on-the values and checks the second.
		binding.radioOne.isChecked = selectedRecurrenceTypeId == 1
		binding.textViewOnTheValue1.setVisible(selectedRecurrenceTypeId != 1)
		binding.textViewOnTheValue2.setVisible(selectedRecurrenceTypeId != 1)
		binding.radioTwo.isChecked = selectedRecurrenceTypeId != 1
	}
}

package unnamed

import com.zalnovik.learning.models.checkIns.ConversationFrequency
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.lifecycle.LiveDataScope

/**
 * Emits `true` if the selected frequency and its dependent recurrence fields form a valid
 * combination, and `false` otherwise.
 */
class ValidityFlowCollector(private val viewModel: MeetingEditViewModel) {

    /**
     * Emits exactly one value per call.
     */
    suspend operator fun invoke(flowCollector: LiveDataScope<Boolean>) {
        val selectedFrequency = viewModel.frequency.value

        // Any frequency not listed, including no selection, is invalid.
        var isValid = when (selectedFrequency) {

            ConversationFrequency.AsNeeded -> true

            ConversationFrequency.Weekly, ConversationFrequency.Biweekly,
            ConversationFrequency.Monthly, ConversationFrequency.Quarterly -> {
                when (viewModel.selectedRecurrence.value) {

                    // Valid if an end date exists and is on or after the start date.
                    1 -> with(viewModel.endDate) {
                        if (value.isNullOrBlank()) {
                            false

                        } else {
                            try {
                                // "M/d/yyyy" accepts both one- and two-digit month and day.
                                // SimpleDateFormat is lenient by default, so an out-of-range month
                                // rolls over instead of failing.
                                val dateFormat = SimpleDateFormat("M/d/yyyy", Locale.getDefault())
                                // A start date that fails to parse lands in the catch and yields
                                // false.
                                val startDateTime = dateFormat.parse(viewModel.startDate.value)
                                val endDateTime = dateFormat.parse(value as String)

                                // Equal dates pass, so a range that starts and ends on the same
                                // day is valid.
                                val isEndDateValid =
                                    endDateTime.compareTo(startDateTime) >= 0

                                isEndDateValid
                            } catch (e: Exception) {
                                // Any failure while parsing or comparing counts as invalid.
                                false
                            }
                        }
                    }

                    // Recurrence option 3 needs a non-blank value.
                    3 -> !viewModel.notes.value.isNullOrBlank()

                    // Other recurrences are always considered valid for these frequencies.
                    else -> true
                }
            }

            else -> false
        }

        // The form is invalid whenever this flag is set.
        if (viewModel.isEndBeforeStart.value == true) {
            // This overrides every branch, including AsNeeded, which is otherwise always valid.
            isValid = false
        }

        flowCollector.emit(isValid)
    }
}

/*
 * Applies a date string chosen elsewhere to a competency item's details screen. It stores the
 * date, marks the item changed and shows the date in the date field.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.models.observationChecklist.CompetencyItemMemory
import com.zalnovik.learning.observationChecklist.CompetencyItemDetailsFragment

class CompetencyDateListener(
    val competencyItem: CompetencyItemMemory,
    val fragment: CompetencyItemDetailsFragment
) : FragmentResultListener {
    override fun onResult(requestKey: String, result: Bundle) {
        // A result is ignored if its GENERIC_DATE_REQUEST_EXTRA_INFO differs from this item's
        // competencyItemId or if it lacks the selectedDate key.
        if (result.getInt("GENERIC_DATE_REQUEST_EXTRA_INFO") == competencyItem.competencyItemId && result.containsKey("selectedDate")) {
            Logger3.instance.debug("OBSERVATION_TAG date selected SELECTED_DATE listener reached")
            val selectedDate = result.getString("selectedDate")
            if (selectedDate != null) {
                // The writes go to the fragment's own competencyItem, which may be null, not to
                // the constructor's item used for matching.
                fragment.competencyItem?.observationDateFormatted = selectedDate
                fragment.competencyItem?.changed = true
                (fragment.binding.observationDate.innerBinding as? DateFieldBinding)?.dateText?.let {
                    it.text = selectedDate
                }
            }
        }
    }
}

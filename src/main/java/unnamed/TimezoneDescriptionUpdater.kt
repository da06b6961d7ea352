/*
 * Looks up the timezone whose id matches the given id in the view model's list and writes its
 * description into the fragment's timezone field.
 */
package unnamed

import com.zalnovik.learning.checkIns.create.CreateCheckInsStep3Fragment
import com.zalnovik.learning.models.checkIns.TimezoneModel

class TimezoneDescriptionUpdater(private val fragment: CreateCheckInsStep3Fragment) :
    Function1<Int?, Unit> {
    
    override fun invoke(timezoneId: Int?) {
        // Get description from view model and update
        val timeZones: List<TimezoneModel> = fragment.viewModel.timezones
        // When no timezone matches the id, selectedTimezone is null and the text is set to null.
        val selectedTimezone = timeZones.find { it.id == timezoneId }
        // The !! throws NullPointerException if the fragment's binding is null when this runs.
        fragment.binding!!.timezoneValue.text = selectedTimezone?.description
    }
}

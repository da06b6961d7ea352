/*
 * Shows the description only when the resource carries a non-blank one. Results without data, or
 * with an empty description, leave the description already shown in place.
 */
package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.ilt.EventDetailsFragment
import com.zalnovik.learning.models.TrainingDetail

/** The event's details as they come (kind 1): its description. */
class TrainingDetailsCallback(private val fragment: EventDetailsFragment, private val kind: Int) :
    Observer<Resource<TrainingDetail>> {
    override fun onChanged(value: Resource<TrainingDetail>) {
        val description = value.data?.description
        if (!description.isNullOrBlank()) fragment.showDescription(description)
    }
}

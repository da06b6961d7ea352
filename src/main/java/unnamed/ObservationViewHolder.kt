package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.Observation

/**
 * An observation row of one observee's list (ObservationChecklistAdapter): its title, due date (as the LMS formats
 * it; none when it has none), status and progress; a tap hands the observation and its position to the callback.
 */
class ObservationViewHolder(val binding: ItemObservationChecklistBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(observation: Observation, callback: (Observation, Int) -> Unit, dateFormat: String) {
        val context = binding.root.context
        binding.observationTitle.text = observation.title
        val dueDate = observation.dueDateFormatted
        binding.observationDueDate.visibility = if (dueDate.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.observationDueDate.text = context.getString(R.string.observation_due_date, dueDate)
        binding.observationStatus.text = observation.status
        binding.observationProgress.text = context.getString(R.string.observation_percent_complete, observation.percentComplete)
        binding.root.setOnClickListener { callback(observation, bindingAdapterPosition) }
    }
}

/*
 * Shows observations in a RecyclerView list and diffs updates with ObservationDiffCallback. Each
 * row is bound through an ObservationViewHolder that receives the click handler and date format.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.models.observationChecklist.Observation
import kotlin.Pair

class ObservationChecklistAdapter(
    private val callback: ObservationClickHandler,
    private val themeColors: Pair<Int, Int>,
    private val dateFormat: String,
) : ListAdapter<Observation, RecyclerView.ViewHolder>(ObservationDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemObservationChecklistBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                // Only the first of the two theme colors is applied to each inflated row.
                setThemeColor(themeColors.first)
            }
        return ObservationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because onCreateViewHolder creates only ObservationViewHolder.
        val itemURL = getItem(position)
        (holder as ObservationViewHolder).bindData(
            itemURL!!,
            callback,
            dateFormat,
        )
    }
}

package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.zalnovik.learning.models.observationChecklist.Observation

/**
 * The rows of my checklist (MyChecklistFragment), a page at a time: each checklist's title, due date, status and
 * progress in the observation row (ItemObservationChecklistBinding) tinted with the theme's first colour. Written from
 * its caller. Opening a checklist waits for its details screen (O6, not in the build): a tap does nothing yet.
 */
class MyChecklistAdapter(private val themeColors: Pair<Int, Int>) :
    PagingDataAdapter<Observation, ObservationViewHolder>(ObservationDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObservationViewHolder {
        val binding = ItemObservationChecklistBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            setThemeColor(themeColors.first)
        }
        return ObservationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ObservationViewHolder, position: Int) {
        val observation = getItem(position) ?: return
        holder.bindData(observation, { _, _ -> }, "")
    }
}

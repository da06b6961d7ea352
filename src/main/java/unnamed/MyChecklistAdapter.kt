package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.paging.PagingDataAdapter
import com.zalnovik.learning.models.observationChecklist.Observation

/**
 * The rows of my checklist (MyChecklistFragment), a page at a time: each checklist's title, due date, status and
 * progress in the observation row (ItemObservationChecklistBinding) tinted with the theme's first colour. Written from
 * its caller. A tap opens the checklist's details through the first commit's ObservationClickListener over the
 * fragment that holds the list.
 */
class MyChecklistAdapter(private val themeColors: Pair<Int, Int>) :
    PagingDataAdapter<Observation, ObservationViewHolder>(ObservationDiffCallback()) {

    private var onClick: (Observation, Int) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObservationViewHolder {
        onClick = ObservationClickListener(FragmentManager.findFragment<MyChecklistFragment>(parent))
        val binding = ItemObservationChecklistBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            setThemeColor(themeColors.first)
        }
        return ObservationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ObservationViewHolder, position: Int) {
        val observation = getItem(position) ?: return
        holder.bindData(observation, onClick, "")
    }
}

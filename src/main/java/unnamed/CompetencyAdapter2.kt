/*
 * Shows a list of Competency items in a RecyclerView, with CompetencyDiffCallback comparing list
 * updates. Each row is inflated from ItemCompetencyBinding. On bind, the item at that position is
 * passed to the binding, and a click listener holding the callback, item and position is attached.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.models.observationChecklist.Competency

class CompetencyAdapter2(private val callback: CompetencyCallback, private val themeColors : Pair<Int, Int>) : ListAdapter<Competency, RecyclerView.ViewHolder>(CompetencyDiffCallback()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val competencyItem = getItem(position)
        // The cast relies on onCreateViewHolder creating only ItemViewHolder instances; any other
        // holder type would throw ClassCastException.
        val itemViewHolder = holder as ItemViewHolder
        Timber.v("bind view itemURL ${competencyItem.title}----------")
        val binding = itemViewHolder.binding
        binding.t(competencyItem)
        binding.root.setOnClickListener(
            OnCompetencyClickListener(
                callback,
                competencyItem,
                position
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ItemViewHolder(
        ItemCompetencyBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // Only the first theme color is passed to each newly inflated row.
            u(themeColors.first)
        }
    )
}

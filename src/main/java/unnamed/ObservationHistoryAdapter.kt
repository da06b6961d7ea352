package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.models.observationChecklist.ObservationHistoryItemDetails

class ObservationHistoryAdapter: ListAdapter<ObservationHistoryItemDetails,RecyclerView.ViewHolder>(ObservationHistoryDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = getItem(position)
        // The cast holds because onCreateViewHolder only ever creates BindingViewHolder.
        val bindingViewHolder = holder as BindingViewHolder
        bindingViewHolder.itemBinding.textViewMessage.text = viewHolder.message
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return BindingViewHolder(LayoutObservationHistoryRowBinding.inflate(parent.inflaterFrom(), parent, false))
    }

}

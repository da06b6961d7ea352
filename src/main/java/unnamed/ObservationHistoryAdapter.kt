/*
 * Shows observation history entries in a RecyclerView. ListAdapter diffs submitted lists with
 * ObservationHistoryDiffCallback. onCreateViewHolder inflates a row binding into
 * ObservationHistoryRowHolder, and onBindViewHolder writes each entry's message into that row's
 * text view.
 */
package unnamed

import android.view.LayoutInflater

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.models.observationChecklist.ObservationHistoryItemDetails

class ObservationHistoryAdapter: ListAdapter<ObservationHistoryItemDetails,RecyclerView.ViewHolder>(ObservationHistoryDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = getItem(position)
        // The cast holds because onCreateViewHolder creates only ObservationHistoryRowHolder,
        // whatever the view type.
        val bindingViewHolder = holder as ObservationHistoryRowHolder
        bindingViewHolder.itemBinding.textViewMessage.text = viewHolder.message
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return ObservationHistoryRowHolder(LayoutObservationHistoryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

}

/** A history row's holder (the build's BindingViewHolder holds another binding type). */
class ObservationHistoryRowHolder(val itemBinding: LayoutObservationHistoryRowBinding) : RecyclerView.ViewHolder(itemBinding.root)

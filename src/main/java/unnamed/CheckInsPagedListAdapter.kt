/*
 * Lists conversations through ListAdapter, which diffs each submitted list against the previous
 * one off the main thread and rebinds only the rows that changed. Each bind writes the title and
 * description and points both click listeners at the row's current item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.models.checkIns.ConversationModel

/**
 * The check-ins of a participant's tab (active or archived): title and description of each; a tap opens the
 * check-in, the row's more button its options.
 */
class CheckInsPagedListAdapter(
    private val onItemClick: (ConversationModel) -> Unit,
    private val onMenuClick: (View, ConversationModel) -> Unit
) : ListAdapter<ConversationModel, CheckInsPagedListAdapter.ViewHolder>(DIFF) {

    class ViewHolder(val binding: ItemParticipantCheckInBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemParticipantCheckInBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.checkInTitle.text = item.title
        holder.binding.checkInSubtitle.text = item.description
        /**
         * The listeners are set again on every bind, so a recycled row reports the item it shows
         * now, not one it showed earlier.
         */
        holder.binding.root.setOnClickListener { onItemClick(item) }
        holder.binding.moreOptionsButton.setOnClickListener { onMenuClick(it, item) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ConversationModel>() {
            // Rows are matched by id. A change in title, description or the archived flag rebinds
            // the row, even though the archived flag is not displayed.
            override fun areItemsTheSame(oldItem: ConversationModel, newItem: ConversationModel) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ConversationModel, newItem: ConversationModel) =
                oldItem.title == newItem.title && oldItem.description == newItem.description &&
                    oldItem.isArchived == newItem.isArchived
        }
    }
}

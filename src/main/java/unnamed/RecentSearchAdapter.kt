/*
 * Shows recent search queries in a RecyclerView and forwards taps to the search fragment. Each row
 * shows the query text and is announced as a button described as a search for it. It has two tap
 * targets: the row reports onRecentlySearchItemClicked, and the arrow icon reports
 * onRecentlyIconClicked. DiffUtil matches rows by id and rebinds a row when its item is no longer
 * equal.
 */
package unnamed

import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.zalnovik.learning.R
import com.zalnovik.learning.models.RecentlySearched
import com.zalnovik.learning.search.modern.SearchModernFragment

class RecentSearchAdapter(val iRecentlySearchItemInteraction: SearchModernFragment) :
    ListAdapter<RecentlySearched, RecentSearchAdapter.SearchViewHolder>(RecentSearchDiff()) {

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        // Listeners are set again on every bind and capture the item at this position, so a
        // recycled holder always reports the item it was last bound to.
        getItem(position).let {
            with(holder.binding) {
                val context = holder.itemView.context
                holder.itemView.contentDescription =
                    context.getString(R.string.search_for) + " " + it.searchText

                holder.itemView.setButtonRole()

                this.textViewSearchQuery.text = it.searchText

                holder.itemView.setOnClickListener { _ ->
                    holder.iRecentlySearchItemInteraction.onRecentlySearchItemClicked(
                        it
                    )
                }

                imageViewSearchArrow.setOnClickListener { _ ->
                    holder.iRecentlySearchItemInteraction.onRecentlyIconClicked(
                        it
                    )
                }

                // The arrow gets its own description because it is a separate tap target with a
                // different action.
                imageViewSearchArrow.contentDescription =
                    context.getString(R.string.refine_search_to) + " " + it.searchText
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RecentSearchBinding.inflate(inflater, parent, false)
        return SearchViewHolder(binding, iRecentlySearchItemInteraction)
    }

    /**
     * The holder keeps its own fragment reference, passed in by onCreateViewHolder, and the click
     * listeners use that reference.
     */
    inner class SearchViewHolder(
        val binding: RecentSearchBinding,
        val iRecentlySearchItemInteraction: SearchModernFragment
    ) :
        RecyclerView.ViewHolder(binding.root)

    class RecentSearchDiff : DiffUtil.ItemCallback<RecentlySearched>() {
        override fun areItemsTheSame(
            oldItem: RecentlySearched,
            newItem: RecentlySearched
        ): Boolean = oldItem.id == newItem.id


        /**
         * An item with the same id but a changed searchText counts as the same row with new
         * contents, so it is rebound in place rather than removed and inserted.
         */
        override fun areContentsTheSame(
            oldItem: RecentlySearched,
            newItem: RecentlySearched
        ): Boolean =
            oldItem == newItem
    }
}

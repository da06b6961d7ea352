package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.RecentlyOpenedSearchLoItem
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.User
import com.zalnovik.learning.search.modern.SearchModernFragment
import javax.inject.Inject

class RecentlyOpenedSearchAdapter(private val iRecentlyOpenSearchLoItemInteraction: SearchModernFragment) :
    ListAdapter<RecentlyOpenedSearchLoItem, RecyclerView.ViewHolder>(DiffCallback()){

    /**
     * lateinit is assigned here, not by injection; if appComponent is null it stays unset and
     * onCreateViewHolder throws on first access.
     */
    init {
        LearningApp.component?.let {
            currentUser = it.currentUserProvider.get()
        }
    }

    @Inject
    lateinit var currentUser: User

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder producing only RecentlyOpenedViewHolder; there is
        // a single view type.
        val viewHolder = (holder as RecentlyOpenedViewHolder)
        val item = getItem(position)

        // --- ACCESSIBILITY ---
        holder.itemView.apply {
            // Screen readers hear the title, then the type after a space when it is not blank,
            // e.g. "Safety Basics" + "Video" gives "Safety Basics Video".
            contentDescription = buildString {
                append(item.training.title)
                if (item.training.localizedType.isNotBlank()) {
                    append(" ")
                    append(item.training.localizedType)
                }
            }
            AccessibilityUtils.setButtonRole(this)
        }

        // Training title
        viewHolder.binding.textViewTrainingTitle.text = item.training.title

        // Type badge
        val localizedType = item.training.localizedType
        viewHolder.binding.textViewTrainingType.apply {
            // A blank type hides the badge entirely, so no empty space is left for it.
            if (localizedType.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                text = localizedType
                visibility = View.VISIBLE
            }
        }

        // Click to navigate
        viewHolder.itemView.setOnClickListener {
            // The click is tracked before navigating, on every tap.
            trackSearchResultClicked(iRecentlyOpenSearchLoItemInteraction, AnalyticsUtil.SearchCategory.RECENTLY_OPENED)
            val training = item.training
            // Curricula and playlists open by unique key and source name, events and sessions by
            // source id, and any other type receives the whole training.
            when (training.type) {
                TrainingType.Curriculum, TrainingType.Playlist -> {
                    Nav.goToLearningProgramDetails(iRecentlyOpenSearchLoItemInteraction, training.uniqueKey, training.sourceName)
                }
                TrainingType.Event, TrainingType.Session -> {
                    Nav.goToEventDetails(iRecentlyOpenSearchLoItemInteraction, Event(id = training.sourceId, key = training.uniqueKey, title = training.title))
                }
                else -> {
                    Nav.goToOfferingDetails(iRecentlyOpenSearchLoItemInteraction, training, AnalyticsUtil.Value.SOURCE_SEARCH)
                }
            }
        }
    }

    inner class RecentlyOpenedViewHolder(
        val binding: RecentlyOpenedCardBinding,
        val currentUser: User,
        private val iRecentlyOpenSearchLoItemInteraction: SearchModernFragment
    ) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<RecentlyOpenedSearchLoItem>() {
        override fun areItemsTheSame(oldItem: RecentlyOpenedSearchLoItem, newItem: RecentlyOpenedSearchLoItem): Boolean {
            // Rows match by id; the full equals check then decides whether a matched row is
            // rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: RecentlyOpenedSearchLoItem, newItem: RecentlyOpenedSearchLoItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RecentlyOpenedCardBinding = RecentlyOpenedCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Reading currentUser here throws if init could not set it.
        return RecentlyOpenedViewHolder(binding, currentUser, iRecentlyOpenSearchLoItemInteraction)
    }
}

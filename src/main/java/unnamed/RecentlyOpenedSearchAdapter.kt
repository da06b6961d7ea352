/*
 * Shows recently opened search items as RecyclerView cards, diffed by id and by content. Each
 * bound card gets an accessibility description and button role, the training title, and an
 * optional type badge. A click records the training as a recent suggestion through the fragment's
 * view model and then navigates with the fragment's NavController. The current user is read from
 * the app component when the adapter is built, and it is needed to form the playlist key.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.RecentlyOpenedSearchLoItem
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.User
import com.zalnovik.learning.search.modern.SearchModernFragment
import javax.inject.Inject

class RecentlyOpenedSearchAdapter(private val iRecentlyOpenSearchLoItemInteraction: SearchModernFragment) :
    ListAdapter<RecentlyOpenedSearchLoItem, RecyclerView.ViewHolder>(DiffCallback()){

    /**
     * Fills currentUser before any view holder exists. If the component is null, the lateinit
     * stays unset and the first onCreateViewHolder throws when it reads currentUser.
     */
    init {
        LearningApp.component?.let {
            currentUser = it.userProvider.get()
        }
    }

    @Inject
    lateinit var currentUser: User

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates RecentlyOpenedViewHolder.
        val viewHolder = (holder as RecentlyOpenedViewHolder)
        val item = getItem(position)

        // --- ACCESSIBILITY ---
        holder.itemView.apply {
            // Example: the title "Safety Basics" with type "Course" reads "Safety Basics Course".
            // With a blank type, the description is just the title.
            contentDescription = buildString {
                append(item.training.title)
                if (item.training.localizedType.isNotBlank()) {
                    append(" ")
                    append(item.training.localizedType)
                }
            }
            setButtonRole()
        }

        // Training title
        viewHolder.binding.textViewTrainingTitle.text = item.training.title

        // Type badge
        val localizedType = item.training.localizedType
        viewHolder.binding.textViewTrainingType.apply {
            // Both branches are needed because holders are recycled: a badge hidden for one item
            // must be shown again for the next. GONE also frees the badge's space.
            if (localizedType.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                text = localizedType
                visibility = View.VISIBLE
            }
        }

        // Click to navigate
        viewHolder.itemView.setOnClickListener {
            val training = item.training
            // Opened again, it moves to the top of the list.
            iRecentlyOpenSearchLoItemInteraction.viewModel.saveRecentSuggestion(training)
            // These keys must match the argument names read by the destinations below (as a found row opens them).
            val arguments = BundleBuilder.createBundle(
                "trainingLoId" to training.loId,
                "trainingType" to training.type.name,
                "isInUserTranscript" to training.isInUserTranscript
            )
            // Curricula open their curriculum details, playlists their playlist details, events and sessions
            // theirs, and any other type the training details.
            val destination = when (training.type) {
                TrainingType.Curriculum -> R.id.graphCurriculumDetailsBaseModern
                TrainingType.Playlist -> {
                    // Only playlists get an extra trainingKey, built from the user's portal
                    // string, the user's id and the training's loId.
                    arguments.putString("trainingKey", Training.makeKey(currentUser.portal.portalString, currentUser.id, training.loId))
                    R.id.playlistDetailsModern
                }
                TrainingType.Event -> R.id.graphEventDetails
                TrainingType.Session -> R.id.graphSessionDetails
                else -> R.id.trainingDetailsBaseModern
            }
            // The bundle, including any trainingKey added above, goes to the chosen destination
            // with no NavOptions.
            iRecentlyOpenSearchLoItemInteraction.findNavController().navigate(destination, arguments, null)
        }
    }

    /**
     * Holds the inflated card binding whose views onBindViewHolder fills.
     */
    inner class RecentlyOpenedViewHolder(
        val binding: RecentlyOpenedCardBinding,
        val currentUser: User,
        private val iRecentlyOpenSearchLoItemInteraction: SearchModernFragment
    ) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<RecentlyOpenedSearchLoItem>() {
        /**
         * Rows count as the same item when their ids match, so DiffUtil moves or updates them
         * rather than removing and inserting.
         */
        override fun areItemsTheSame(oldItem: RecentlyOpenedSearchLoItem, newItem: RecentlyOpenedSearchLoItem): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Uses the item's equals; a same-id pair that differs here gets rebound.
         */
        override fun areContentsTheSame(oldItem: RecentlyOpenedSearchLoItem, newItem: RecentlyOpenedSearchLoItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself, while parent still
        // supplies the layout params.
        val binding: RecentlyOpenedCardBinding = RecentlyOpenedCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentlyOpenedViewHolder(binding, currentUser, iRecentlyOpenSearchLoItemInteraction)
    }
}

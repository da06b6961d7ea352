/*
 * Shows suggestions through ListAdapter, which diffs each submitted list off the main thread and
 * updates only the rows that changed. Items count as the same row when their loId matches, and as
 * unchanged when they are equal.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zalnovik.learning.R
import com.zalnovik.learning.models.TrainingAutoSuggestion
import com.zalnovik.learning.search.modern.SearchModernFragment

/** The catalog search field's suggestions; a row's tap goes to the search's view model (SuggestionClickListener). */
class TrainingSuggestionAdapter(private val fragment: SearchModernFragment) :
    ListAdapter<TrainingAutoSuggestion, TrainingSearchViewModel3>(object : DiffUtil.ItemCallback<TrainingAutoSuggestion>() {
        /**
         * Matching by loId means a suggestion whose title changes is rebound in place, not removed
         * and inserted.
         */
        override fun areItemsTheSame(oldItem: TrainingAutoSuggestion, newItem: TrainingAutoSuggestion) = oldItem.loId == newItem.loId
        override fun areContentsTheSame(oldItem: TrainingAutoSuggestion, newItem: TrainingAutoSuggestion) = oldItem == newItem
    }) {

    // Each holder is created with the view model's analytics and current user, and gets a
    // SuggestionClickListener for this fragment as its tap callback.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TrainingSearchViewModel3(
        LayoutInflater.from(parent.context).inflate(R.layout.item_training_suggestion, parent, false),
        fragment.viewModel.appAnalytics,
        fragment.viewModel.currentUser,
        SuggestionClickListener(fragment)
    )

    // bind sets both texts and a new click listener every time, so a recycled row never keeps the
    // previous suggestion.
    override fun onBindViewHolder(holder: TrainingSearchViewModel3, position: Int) = holder.bind(getItem(position))
}

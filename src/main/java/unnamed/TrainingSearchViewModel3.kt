package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.TrainingAutoSuggestion
import com.zalnovik.learning.models.User

/**
 * A suggestion's row in the catalog search's field (TrainingSuggestionAdapter): its training's title and type; a tap
 * (TrainingSuggestionClickListener) tells [onItemClick] and opens the training's details.
 */
class TrainingSearchViewModel3(
    itemView: View,
    val appAnalytics: AppAnalytics,
    val currentUser: User,
    private val onSuggestionClicked: (TrainingAutoSuggestion) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    fun bind(suggestion: TrainingAutoSuggestion) {
        itemView.findViewById<TextView>(R.id.suggestionTitle).text = suggestion.title
        itemView.findViewById<TextView>(R.id.suggestionType).text = suggestion.localizedType
        itemView.setOnClickListener(TrainingSuggestionClickListener(this, suggestion))
    }

    fun onItemClick(suggestion: TrainingAutoSuggestion) = onSuggestionClicked(suggestion)
}

package unnamed

import com.zalnovik.learning.models.RecentlyOpenedSearchLoItem
import com.zalnovik.learning.models.TrainingAutoSuggestion
import io.objectbox.Box
import io.objectbox.BoxStore
import javax.inject.Inject

/**
 * Repository for recently opened search items using ObjectBox.
 *
 * This class provides a method to find recently opened search items.
 * It uses ObjectBox for local data storage and retrieval.
 *
 */
class RecentlyOpenedRepository2 @Inject constructor(
    val boxStore: BoxStore
) {

    val recentlyOpenedBox: Box<RecentlyOpenedSearchLoItem> = boxStore.boxFor(RecentlyOpenedSearchLoItem::class.java)


    /**
     * Finds a recently opened search item based on the provided TrainingAutoSuggestion.
     *
     * @param trainingAutoSuggestion The TrainingAutoSuggestion used to find the corresponding RecentlyOpenedSearchLoItem.
     * @return The found RecentlyOpenedSearchLoItem, or null if not found.
     */
    fun findRecentlyOpened(trainingAutoSuggestion: TrainingAutoSuggestion): RecentlyOpenedSearchLoItem? {
        // Loads every stored item into memory and scans them in turn. When several items share the
        // training loId, the first one returned wins. Returns null when none match.
        return recentlyOpenedBox.all.filter { it.training.loId == trainingAutoSuggestion.loId }.firstOrNull()
    }
}

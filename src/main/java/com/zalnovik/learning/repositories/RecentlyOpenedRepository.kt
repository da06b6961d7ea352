package com.zalnovik.learning.repositories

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
class RecentlyOpenedRepository @Inject constructor(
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

    /**
     * Stores an opened training; one opened before moves to the top (it is stored anew).
     */
    fun put(item: RecentlyOpenedSearchLoItem) {
        findRecentlyOpened(item.training)?.let { recentlyOpenedBox.remove(it) }
        recentlyOpenedBox.put(item)
    }

    /**
     * The opened trainings, the last opened first.
     */
    fun recentlyOpened(): List<RecentlyOpenedSearchLoItem> = recentlyOpenedBox.all.sortedByDescending { it.id }

    fun clearAll() {
        recentlyOpenedBox.removeAll()
    }
}

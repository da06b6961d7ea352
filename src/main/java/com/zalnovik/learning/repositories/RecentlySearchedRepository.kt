package com.zalnovik.learning.repositories

import com.zalnovik.learning.models.RecentlySearched
import com.zalnovik.learning.models.RecentlySearched_
import io.objectbox.Box
import io.objectbox.BoxStore
import javax.inject.Inject

class RecentlySearchedRepository @Inject constructor(boxStore: BoxStore) {
    val recentlySearchedBox: Box<RecentlySearched>

    init {
        // One box for RecentlySearched is obtained once per store instance.
        recentlySearchedBox = boxStore.boxFor(
            RecentlySearched::class.java
        )
    }

    /**
     * Stores a searched text (SaveRecentSearchAction); a text searched before moves to the top (it is stored anew).
     */
    fun put(recentlySearched: RecentlySearched) {
        recentlySearchedBox.query(RecentlySearched_.searchText.equal(recentlySearched.searchText.orEmpty())).build().use { it.remove() }
        recentlySearchedBox.put(recentlySearched)
    }

    /**
     * The searched texts, the last searched first.
     */
    fun recentlySearched(): List<RecentlySearched> = recentlySearchedBox.all.sortedByDescending { it.id }

    /** Removes all recent searches (ClearCacheCoroutine). */
    fun clearAll() {
        recentlySearchedBox.removeAll()
    }
}

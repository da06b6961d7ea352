package unnamed

import com.zalnovik.learning.models.RecentlySearched
import io.objectbox.Box
import io.objectbox.BoxStore
import javax.inject.Inject

class RecentSearchStore @Inject constructor(boxStore: BoxStore) {
    val recentlySearchedBox: Box<RecentlySearched>

    init {
        // One box for RecentlySearched is obtained once per store instance.
        recentlySearchedBox = boxStore.boxFor(
            RecentlySearched::class.java
        )
    }
}

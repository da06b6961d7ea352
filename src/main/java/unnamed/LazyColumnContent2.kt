/*
 * Builds a lazy list body in a fixed order: one header, then one LearningObjectItemContent row per
 * learning object, each given the same state and both callbacks, then one footer.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.zalnovik.learning.models.offline.OfflineLearningObject

class LazyColumnContent2(
    val items: List<OfflineLearningObject>,
    val state: OfflineLearningObjectsState,
    val onItemClick: (OfflineLearningObject) -> Unit,
    val onItemSelected: (OfflineLearningObject) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {

        lazyListScope.item { LearningObjectListHeaderContent() }
        // An empty list still shows the header and footer.
        lazyListScope.items(items) { learningObject ->
                LearningObjectItemContent(
                    learningObject,
                    state,
                    onItemClick,
                    onItemSelected
                )

        }
        lazyListScope.item { LearningObjectListFooterContent() }
    }
}

package unnamed

import com.zalnovik.learning.models.lxp.common.ProviderItemUiModel

class ProviderVisibilityLambda(
    val items: PagingItems<ProviderItemUiModel>,
    val isActiveFlow: MutableState3<Boolean>
) {
    fun update() {
        // Does nothing unless active; an empty list is refreshed, a non-empty one is retried.
        if (isActiveFlow.value == true) {
            if (items.itemCount() == 0) {
                items.refresh()
            } else {
                items.retry()
            }
        }
    }
}

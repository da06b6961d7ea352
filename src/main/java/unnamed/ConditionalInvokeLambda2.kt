package unnamed

import com.zalnovik.learning.models.lxp.common.ProviderItemUiModel

class ConditionalInvokeLambda2(private val target: LazyListState<ProviderItemUiModel>, private val condition: MutableState3<Boolean>) {
    operator fun invoke() {
        // The condition is read at each call, not at construction.
        if (condition.value) target.refresh()
    }
}

package unnamed

import com.zalnovik.learning.models.lxp.common.UserItemUiModel

suspend fun UserItemVisibilityEffect(
    userItems: LazyListState<UserItemUiModel>,
    visible: MutableState3<Boolean>
) {
    // Reloads only while visible is true. Otherwise the call does nothing.
    if (visible.value) {
        userItems.reload()
    }
}

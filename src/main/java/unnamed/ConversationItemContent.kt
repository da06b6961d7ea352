/*
 * Renders one lazy-list row: looks up the conversation at the given index, draws its card with the
 * view model's user and image loader and the current localization, then adds a 12 dp gap below.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.models.checkIns.ConversationModel

/**
 * Item-level [LazyItemScope] lambda that renders a single [ConversationModel] row in the
 * conversations list.
 */
class ConversationItemContent(
    val conversations: List<ConversationModel>,
    val viewModelState: DashboardSharedWithMeViewModel,
    val onReply: TrainingActionCallback,
    val localizationState: MutableState<CheckInsUiState>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within conversations; an out-of-range index throws.
        val conversation = conversations[index]
        // The click action is keyed on onReply and the conversation, so it is rebuilt only when
        // either changes.
        ConversationCard(
            userSquare = viewModelState.user,
            imageLoader = viewModelState.imageLoader,
            modifier = null,
            onClick = remember(onReply, conversation) { ConversationClickAction(onReply, conversation) },
            viewModel = conversation,
            localizedString = localizationState.value.localization,
        )
        Spacer(modifier = Modifier.height(12.dp))
    }

}

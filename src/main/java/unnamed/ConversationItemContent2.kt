/*
 * Renders one row of a lazy list of conversations. It takes the conversation at the given index
 * and builds a remembered click action bound to it. It draws a ConversationCard from the view
 * model's user, display options and localization, then emits one further layout element after the
 * card.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.d
import com.zalnovik.learning.models.checkIns.ConversationModel

class ConversationItemContent2(
    val conversations: List<ConversationModel>,
    val state: CheckInsViewModel,
    val onItemClick: ConversationOrActionFilter
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within conversations, otherwise the list lookup throws
        // IndexOutOfBoundsException.
        val conversation = conversations[index]
        val user = state.user
        // Keyed on both the handler and the conversation, so a new click action is built only when
        // either changes and stays the same object across other recompositions.
        val onClick = remember(onItemClick, conversation) {
            ItemClickAction(onItemClick, conversation)
        }
        val localization = state.localization
        ConversationCard(
            user,
            state.displayOptions,
            null,
            onClick,
            conversation,
            localization
        )
        ByteUtils.emitLayout(androidx.compose.foundation.layout.f.e(d.a.a, 12))
    }
}

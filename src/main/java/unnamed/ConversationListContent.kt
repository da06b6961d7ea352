/*
 * Supplies the lazy list body for shared check-in conversations, building one item per entry of
 * the current shared conversation list.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.ConversationModel

/**
 * Lists the shared conversations of [conversationsState], one item per conversation.
 */
class ConversationListContent(
    val conversationContext: ConversationOrActionFilter,
    val conversationsState: State<SharedCheckInsUIState>,
    val conversationClick: CheckInsViewModel
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        // The list is read each time the body runs, so a new state value shows on the next run;
        // items use null keys and a content type built from this same list.
        val shareConversations: List<ConversationModel> = conversationsState.value.sharedConversationList
        p1.items(
            shareConversations.size,
            null,
            ConversationContentType(DefaultConversationContentType, shareConversations),
            ComposableLambdaHolder(
                true,
                -632812321,
                ConversationItemContent(shareConversations, conversationClick, conversationContext)
            )
        )
    }
}

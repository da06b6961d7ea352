/*
 * Suspends while the view model's repository updates the follow-ups of the stored conversation.
 */
package unnamed

class FollowUpUpdateCoroutine(
    private val viewModel: CheckInDetailViewModel,
    private val conversationId: String
) {
    suspend operator fun invoke() {
        viewModel.repository.updateConversationFollowUps(conversationId)
    }
}

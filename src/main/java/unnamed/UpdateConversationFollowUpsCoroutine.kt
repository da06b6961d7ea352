/*
 * Asks the repository to update follow-ups for the given conversation, without using any result.
 */
package unnamed

private suspend fun CheckInsViewModel.UpdateConversationFollowUpsCoroutine(conversationId: String) {
    repository.updateConversationFollowUps(conversationId)
}

/*
 * A no-argument callback that starts a conversation fetch for its key in the given scope without
 * waiting for it. The fetch is cancelled along with that scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchCoroutineAction(
    private val scope: CoroutineScope,
    private val repository: ConversationRepository,
    private val conversationKey: String
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            repository.fetchConversation(conversationKey)
        }
    }
}

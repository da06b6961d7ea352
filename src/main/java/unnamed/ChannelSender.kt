/*
 * Combines a coroutine scope and a send channel with a suspending hook for sending one topic order
 * item.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

interface ChannelSender<T> : CoroutineScope, SendChannel<T> {
    suspend fun sendElement(topicOrderItem: TopicOrderItem)
}

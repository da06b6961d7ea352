/*
 * When invoked, offers the captured element to the channel through the non-suspending trySend.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

class ChannelSendAction(val channel: Channel<Any?>, val element: Any?) : () -> Unit {
    override fun invoke() {
        channel.trySend(element)
    }
}

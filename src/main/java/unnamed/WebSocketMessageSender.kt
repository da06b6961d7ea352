/*
 * Sends text and binary frames on an OkHttp WebSocket and reads incoming text from a channel. A
 * refused send closes the channel, so receive fails once buffered messages are drained.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import okhttp3.WebSocket
import okio.ByteString

class WebSocketMessageSender(
    private val messages: Channel<String>,
    private val socket: WebSocket,
) : WebSocketSender {

    override fun send(data: ByteString) {
        val isSent = socket.send(data)
        if (!isSent) messages.close()
    }

    override fun send(string: String) {
        val isSent = socket.send(string)
        if (!isSent) messages.close()
    }

    override suspend fun receive(): String = messages.receive()

    override fun close() {
        socket.close(1000, null)
    }
}

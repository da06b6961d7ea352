package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import okhttp3.Request
import okhttp3.WebSocket

/**
 * Opens an OkHttp WebSocket and hands back a sender once it is ready. sendRequest gives the
 * listener adapter a deferred and an unlimited message channel, then suspends until that deferred
 * completes. Cancelling while waiting cancels the socket and rethrows. After the wait, closing the
 * channel runs a handler that holds the socket, and the returned sender wraps both.
 */
class WebSocketConnector(
    factory: WebSocket.Factory
) : RequestSender {

    private val webSocketFactory by lazy { factory }

    override suspend fun sendRequest(
        url: String,
        headers: List<Pair<String, String>>
    ): WebSocketMessageSender {
        // Unlimited capacity means sending into this channel never suspends.
        val webSocketMessageChannel = Channel<WebSocketMessage>(Channel.UNLIMITED)
        val completableDeferred = CompletableDeferred<Unit>()
        val requestBuilder = Request.Builder()
            .url(url)

        val request = requestBuilder
            .headers(headers.toHeaders())
            .build()

        val socket =
            webSocketFactory.newWebSocket(request, WebSocketListenerAdapter(completableDeferred, webSocketMessageChannel))
        try {
            completableDeferred.await()
        } catch (e: CancellationException) {
            socket.cancel()
            throw e
        }

        // The close handler is registered only after a successful wait, so a cancelled wait never
        // registers it.
        webSocketMessageChannel.invokeOnClose(ChannelCloseHandler(socket))

        return WebSocketMessageSender(webSocketMessageChannel, socket)
    }
}

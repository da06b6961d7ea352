/*
 * Serves as the base for a web socket protocol session. Subclasses interpret decoded messages and
 * subscription changes. The shared code turns incoming frames into JSON maps and outgoing maps
 * into text or binary frames. receiveLoop hands each decoded message to handleMessage in order.
 * The loop runs until cancellation or until an error occurs, and that error goes to the listener.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope

import okio.Buffer

abstract class WebSocketSession(
    val webSocketConnection: WebSocketSender,
    val listener: WebSocketListener,
) {
    abstract fun handleMessage(message: Map<String, Any?>)

    abstract fun <D : Operation.RequestType> onSubscribe(request: ApolloRequest<D>)

    abstract fun <D : Operation.RequestType> onUnsubscribe(request: ApolloRequest<D>)

    open suspend fun receiveLoop() {
        try {
            while (true) {
                val message = readMessage()
                handleMessage(message)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            listener.networkError(e)
        }
    }

    suspend fun readMessage(): Map<String, Any?> {
        // Frames that fail to parse, or whose top-level value is not a JSON object, are dropped
        // and the next frame is read, so this returns only with a map.
        while (true) {
            val json = webSocketConnection.receive()
            val message =
                try {
                    ScalarAdapters.anyAdapter.fromJson(
                        BufferedSourceJsonReader(Buffer().writeUtf8(json)),
                        CustomScalarAdapters.Empty,
                    ) as? Map<String, Any?>
                } catch (e: Exception) {
                    // non-JSON message
                    null
                }
            if (message != null) return message
        }
    }

    fun sendMessage(
        messageMap: Map<String, Any?>,
        frameType: PayloadKind,
    ) {
        // Both kinds serialize the map into a fresh buffer; Text reads it back as a UTF-8 string
        // and Binary reads it back as a byte string.
        return when (frameType) {
            PayloadKind.Text ->
                webSocketConnection.send(
                    Buffer().let { buffer ->
                        JsonValueWriter.writeValue(
                            writer = BufferedSinkJsonWriter(buffer),
                            value = messageMap,
                        )
                        buffer.readUtf8()
                    },
                )

            PayloadKind.Binary ->
                webSocketConnection.send(
                    Buffer().let { buffer ->
                        JsonValueWriter.writeValue(
                            writer = BufferedSinkJsonWriter(buffer),
                            value = messageMap,
                        )
                        buffer.readByteString()
                    },
                )
        }
    }

    /**
     * Factory to create a [GraphQlWsProtocol] instance.
     */
    fun interface WebSocketSessionFactory {
        fun create(
            connection: WebSocketSender,
            listener: WebSocketListener,
            webSocketNetworkTransportScope: CoroutineScope,
        ): GraphQlWsProtocol
    }
}

/*
 * Runs a GraphQL-over-WebSocket message exchange on top of WebSocketSession. initConnection sends
 * connection_init, with an optional payload, and waits for an acknowledgement within the timeout.
 * onSubscribe sends a start message carrying the operation name, the variables, and optionally the
 * query text and a persisted-query extension; onUnsubscribe sends stop with the same id. Incoming
 * data, error and complete messages become typed messages pushed onto the session's message
 * channel. Factory2 builds sessions with a 10-second timeout, no connection payload and text
 * frames.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

class GraphQlWsProtocol(
  webSocketConnection: WebSocketSender,
  listener: WebSocketListener,
  @JvmField val timeoutMillis: Long,
  @JvmField val connectionPayload: suspend () -> Map<String, Any?>?,
  @JvmField val frameType: PayloadKind,
) : WebSocketSession(webSocketConnection, listener) {
  /**
   * The scope passed to create is not used by the sessions this factory builds.
   */
  class Factory2 : WebSocketSessionFactory {
    override fun create(
      webSocketConnection: WebSocketSender,
      listener: WebSocketListener,
      scope: CoroutineScope,
    ): GraphQlWsProtocol {
      return GraphQlWsProtocol(
        webSocketConnection,
        listener,
        timeoutMillis,
        connectionPayload,
        frameType,
      )
    }

    @JvmField val timeoutMillis = 10_000L
    @JvmField val connectionPayload: suspend () -> Map<String, Any?>? = { null }
    @JvmField val frameType = PayloadKind.Text
  }

  override fun <D : Operation.Data> onSubscribe(request: ApolloRequest<D>) {
    val typeEntry = "type" to "start"
    // The request UUID is the id, so the later stop message and the incoming data, error and
    // complete messages refer to the same subscription.
    val idEntry = "id" to request.requestUuid.toString()
    // The query text is sent unless explicitly disabled, and the persisted-query extension is
    // added only when explicitly enabled.
    val sendDocument = request.sendDocument ?: true
    val enableAutoPersistedQueries = request.enableAutoPersistedQueries ?: false
    val customScalarAdapters = request.executionContext[CustomScalarAdapters] ?: CustomScalarAdapters.Empty
    val payload = with(request.operation) {
      val document = if (sendDocument) document() else null
      val writer = JsonMapWriter()
      val operationId = id()
      writer.beginObject()
      writer.name("operationName")
      writer.value(name())
      writer.name("variables")
      // The variables go through a wrapper into the same map writer, so they end up nested under
      // the "variables" key.
      val variablesWriter = WrappingJsonWriter(writer)
      variablesWriter.beginObject()
      serializeVariables(variablesWriter, customScalarAdapters, false)
      variablesWriter.endObject()
      // With sendDocument false and persisted queries enabled, the sha256Hash below is the only
      // thing identifying the operation.
      if (document != null) {
        writer.name("query")
        writer.writeString(document)
      }
      // Automatic persisted query extension
      if (enableAutoPersistedQueries) {
        writer.name("extensions")
        writer.beginObject()
        writer.name("persistedQuery")
        writer.beginObject()
        writer.name("version")
        writer.value(1)
        writer.name("sha256Hash")
        writer.value(operationId)
        writer.endObject()
        writer.endObject()
      }
      writer.endObject()
      // Throws IllegalStateException if the begin and end calls above did not close every object,
      // before the root is read as a map.
      check(writer.isDone)
      @Suppress("UNCHECKED_CAST")
      writer.root as Map<String, Any?>
    }
    sendMessage(mapOf(typeEntry, idEntry, "payload" to payload), frameType)
  }

  override fun <D : Operation.Data> onUnsubscribe(request: ApolloRequest<D>) {
    sendMessage(mapOf("type" to "stop", "id" to request.requestUuid.toString()), frameType)
  }

  override fun handleMessage(messageMap: Map<String, Any?>) {
    // Message types other than data, error and complete fall through and are ignored.
    when (messageMap["type"]) {
      "data" -> {
        // A data or complete message without a string id throws here.
        val id = messageMap["id"] as String
        @Suppress("UNCHECKED_CAST")
        val payload = messageMap["payload"] as Map<String, Any?>
        // trySend does not suspend, so message handling never waits on the channel.
        listener.session.messages.trySend(PayloadMessage(id, payload))
      }

      "error" -> {
        val id = messageMap["id"] as? String
        @Suppress("UNCHECKED_CAST")
        val payload = messageMap["payload"] as Map<String, Any?>?
        if (id == null) {
          listener.session.messages.trySend(ParameterMap(payload))
        } else {
          listener.session.messages.trySend(ErrorMessage(id, payload))
        }
      }

      "complete" -> {
        val id = messageMap["id"] as String
        listener.session.messages.trySend(CompleteMessage(id))
      }
    }
  }

  suspend fun initConnection() {
    val message = mutableMapOf<String, Any?>("type" to "connection_init")
    val payload = connectionPayload()
    // A null payload leaves the "payload" key out of the message entirely.
    if (payload != null) {
      message["payload"] = payload
    }
    sendMessage(message, frameType)
    // If no acknowledgement arrives in time, for example within 10,000 ms with Factory2,
    // withTimeout throws TimeoutCancellationException to the caller.
    withTimeout(timeoutMillis) {
      awaitConnectionAck()
    }
  }
}

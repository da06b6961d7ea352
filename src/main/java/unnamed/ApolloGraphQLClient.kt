/*
 * Builds a GraphQL client from a Builder's settings. The constructor copies the interceptor lists,
 * scalar adapters and request composer. It then creates an HTTP transport and a second transport
 * from the same server URL, wraps both in a NetworkTransportInterceptor, and sets up a scope on
 * the IO dispatcher. createQuery passes this client to each GraphQLQueryCall, and close cancels
 * the scope and disposes both transports.
 */
package unnamed

import java.io.Closeable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * The main entry point for the Apollo runtime. Use an [ApolloGraphQLClient] to create GraphQL query calls.
 */
class ApolloGraphQLClient(builder: Builder) : Closeable {

    /**
     * Holds a CoroutineScope on Dispatchers.IO, which close cancels.
     */
    private val dispatcherScope: DispatcherScope
    private val httpTransport: HttpTransportCall
    private val transport: HttpTransportCall
    private val fetcher: NetworkTransportInterceptor
    val interceptors: ArrayList<Any?>
    val requestComposer: ScalarAdapterSet
    val webSocketInterceptors: ArrayList<Any?>
    val customScalarAdapters: EmptyCoroutineContext2

    init {
        interceptors = builder.interceptors
        requestComposer = builder.adapterBuilder.build()
        webSocketInterceptors = builder.webSocketInterceptors
        customScalarAdapters = builder.customScalarAdapters

        val httpInterceptors = builder.httpInterceptors
        // This check runs before any transport is built, so a missing URL throws
        // IllegalStateException and leaves nothing to dispose.
        if (builder.serverUrl == null) {
            throw IllegalStateException("Apollo: 'serverUrl' is required")
        }
        httpTransport = HttpEngineClient.Builder()
            .apply {
                // This assertion cannot fail because the null case already threw above.
                serverUrl(builder.serverUrl!!)
                builder.httpEngine?.let { httpEngine(it) }
                interceptors(httpInterceptors)
            }
            .build()
        transport = if (builder.serverUrl == null) {
            httpTransport
        } else {
            // This transport gets the same server URL, and the WebSocket engine is passed only
            // when the builder set one.
            DelayedJobRunner.Builder()
                .apply {
                    serverUrl(builder.serverUrl!!)
                    builder.webSocketEngine?.let { webSocketEngine(it) }
                }
                .build()
        }
        val io = Dispatchers.IO
        dispatcherScope = DispatcherScope(io, CoroutineScope(io))
        fetcher = NetworkTransportInterceptor(httpTransport, transport)
    }

    /**
     * The factory method for [GraphQLQueryCall]s. Use these calls to enqueue GraphQL query network requests.
     */
    fun <D> createQuery(query: GraphQLQuery<D>) = GraphQLQueryCall(this, query)

    /**
     * Cancels the IO scope first, then disposes the HTTP transport and the second transport.
     */
    override fun close() {
        dispatcherScope.scope.cancel()
        httpTransport.dispose()
        transport.dispose()
    }

    /**
     * Collects the configuration used to create an [ApolloGraphQLClient]. A [serverUrl] is required.
     */
    class Builder {
        /**
         * This must be set before the client is constructed, or construction throws
         * IllegalStateException.
         */
        var serverUrl: String? = null
        var httpEngine: ContinuationHost? = null
        var webSocketEngine: WebSocketConnector? = null
        var customScalarAdapters: EmptyCoroutineContext2 = EmptyCoroutineContext2.EMPTY
        val interceptors = ArrayList<Any?>()
        val httpInterceptors: MutableList<Any?> = ArrayList()
        val webSocketInterceptors = ArrayList<Any?>()
        val adapterBuilder = ScalarAdapterSet.Builder()

    }
}

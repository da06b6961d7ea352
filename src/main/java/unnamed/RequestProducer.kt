/*
 * Runs one Apollo request and sends each response into a ProducerScope channel. produce tells the
 * client's listeners when the work starts and stops, and runs it on the client's dispatcher.
 * RequestCollector merges the client context into the request, builds the interceptor list and
 * forwards every response the chain emits.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class RequestProducer<D : Operation.Data>(
    private val client: ApolloGraphQLClient,
    private val request: ApolloRequest<D>
) {
    /**
     * Runs the request through the interceptor chain and sends every response to the associated [ProducerScope]
     */
    private class RequestCollector<D : Operation.Data>(
        private val client: ApolloGraphQLClient,
        private val request: ApolloRequest<D>,
        private val scope: ProducerScope<ApolloResponse<D>>
    ) {
        /**
         * Forwards each collected response to the producer channel
         */
        private class ChannelEmitter<D : Operation.Data>(private val scope: ProducerScope<ApolloResponse<D>>) :
            FlowCollector<ApolloResponse<D>> {

            override suspend fun emit(value: ApolloResponse<D>) {
                scope.send(value)
            }
        }

        suspend fun collect() {
            val originalRequest = request

            // Client-level elements come first, so the request's own executionContext is added
            // last and takes precedence on any shared key.
            val executionContext = client.dispatcherScope + client.requestComposer + client.customScalarAdapters + request.executionContext
            val requestFromInterceptors = originalRequest.newBuilder()
                .executionContext(executionContext)
                .build()

            // Order matters: client interceptors run first, then the retry step, with the fetcher
            // last.
            val interceptorList = mutableListOf<ApolloInterceptor>().apply {
                addAll(client.interceptors)
                add(RetryInterceptor2())
                add(client.fetcher)
            }.toList()


            // Never empty, the fixed interceptors are always appended
            check(interceptorList.isNotEmpty())

            // The chain passed along starts at index 1, because element 0 handles the request
            // here.
            val flow = interceptorList[0].intercept(requestFromInterceptors, InterceptorChain3(interceptorList, 1))

            flow.collect(ChannelEmitter(scope))
        }
    }

    suspend fun produce(
        scope: ProducerScope<ApolloResponse<D>>
    ) {
        client.listeners.forEach {
            it.onStart()
        }

        try {
            withContext(client.dispatcherScope.dispatcher) {
                RequestCollector(client, request, scope).collect()
            }
        } finally {
            // onStop is in finally, so listeners are told even on failure or cancellation.
            client.listeners.forEach {
                it.onStop()
            }
        }
    }
}

/*
 * Flow interceptor that ends the chain by routing each request to one of two transports according
 * to its operation type; it never passes the request on through chain.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class NetworkTransportInterceptor(
    networkTransport: HttpTransportCall,
    private val subscriptionNetworkTransport: HttpTransportCall,
) : FlowHttpInterceptor {
    // Queries use the first transport; subscriptions use their own.
    val networkTransport: HttpTransportCall = networkTransport

    /**
     * An operation that is neither a query nor a subscription throws IllegalStateException from
     * error.
     */
    override fun interceptFlow(request: OperationRequest, chain: InterceptorChain): Flow<*> =
        when (request.operation) {
            is QueryOperation -> networkTransport.execute(request)
            is SubscriptionOperation -> subscriptionNetworkTransport.execute(request)
            else -> error("")
        }
}

package unnamed

import kotlinx.coroutines.flow.Flow

class NetworkTransportInterceptor(
    networkTransport: HttpTransportCall,
    subscriptionNetworkTransport: HttpTransportCall,
) : FlowHttpInterceptor {
    // Only the first transport is kept; both operation kinds are executed through it.
    val networkTransport: HttpTransportCall = networkTransport

    /**
     * Any operation other than a query or subscription throws IllegalStateException with an empty
     * message.
     */
    override fun interceptFlow(request: OperationRequest, chain: InterceptorChain): Flow<*> =
        when (request.operation) {
            is QueryOperation -> networkTransport.execute(request)
            is SubscriptionOperation -> networkTransport.execute(request)
            else -> error("")
        }
}

/*
 * Contract for producing a Flow from an operation request and an interceptor chain.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface FlowProvider {

public Flow provideFlow(OperationRequest request, InterceptorChain3 chain);
}

/*
 * Holds one operation request: the operation, an execution context, and optional transport and
 * query settings. Each of these settings may be left null.
 */
package unnamed

import java.util.UUID

class ApolloRequest<D : Operation.RequestType>(
    val operation: Operation<D>,
    val requestUuid: UUID?,
    val executionContext: ExecutionContext,
    val httpMethod: HttpMethod?,
    val httpHeaders: List<HttpHeader>?,
    val sendDocument: Boolean?,
    val enableAutoPersistedQueries: Boolean?,
    val canBeBatched: Boolean?,
    val sendApqExtensions: Boolean?,
    val emitPartialResults: Boolean?,
) {
    class Builder<D : Operation.RequestType>(
        @JvmField val operation: Operation<D>
    ) {
        /**
         * Fixed to the empty context. It is a val with no setter, so every Builder reports this
         * value.
         */
        val executionContext: ExecutionContext = EmptyExecutionContext
    }
}

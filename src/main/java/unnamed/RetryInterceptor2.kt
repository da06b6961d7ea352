/*
 * Passes requests straight down the chain unless emitPartialResults or sendApqExtensions is set;
 * in that case, and only with sendApqExtensions, responses carrying errors cause the upstream to
 * be collected again after a growing delay.
 */
package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen

class RetryInterceptor2 : FlowProvider {
  override fun provideFlow(request: ApiRequest,
                           chain: InterceptorChain3): Flow<ApiResponse<ApiResponseData>> {
    val emitPartialResults = request.emitPartialResults ?: false
    val sendApqExtensions = request.sendApqExtensions ?: false
    if (!emitPartialResults && !sendApqExtensions) {
      return chain.proceed(request)
    }
    // Consecutive retries; reset once a response gets through
    var retryCount = 0
    val downstream = chain.proceed(request)
    return flow {
      emitAll(downstream)
    }.onEach {
      // With only emitPartialResults set, every response is emitted, errors included, and any
      // other failure ends the flow because retryWhen returns false.
      if (sendApqExtensions && !it.errors.isNullOrEmpty()) {
        // Throwing here drops this response, so it is not emitted downstream.
        throw RetryableResponseException()
      }
      retryCount = 0
    }.retryWhen { cause, _ ->
      if (cause is RetryableResponseException) {
        retryCount++
        // Waits 2^retries seconds (2, 4, 8 ...) before collecting again; there is no upper bound.
        delay(Math.pow(2.0, retryCount.toDouble()).toDuration(DurationUnit.SECONDS))
        true
      } else {
        false
      }
    }
  }
}

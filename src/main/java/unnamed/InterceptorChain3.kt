/*
 * Hands the request to the interceptor at index, together with a chain advanced by one.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

internal class InterceptorChain3(
    private val interceptors: List<Lf>,
    private val index: Int,
) {
  fun <D : si2.a> proceed(
      request: Nf<D>,
  ): Flow<Of<D>> {
    // Fails once index passes the last interceptor.
    check(index < interceptors.size)

    return interceptors[index].a(
        request,
        InterceptorChain3(interceptors, index + 1)
    )
  }
}

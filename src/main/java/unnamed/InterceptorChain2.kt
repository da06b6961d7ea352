/*
 * Holds an interceptor list and an integer index as public fields.
 */
package unnamed

class InterceptorChain2(
    interceptors: List<Interceptor>,
    index: Int
) {
    @JvmField
    val interceptors: List<Interceptor> = interceptors

    @JvmField
    val index: Int = index
}

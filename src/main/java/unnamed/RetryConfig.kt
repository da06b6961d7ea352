/*
 * Packs the timeout, attempt count and backoff into a new SizedLruCacheWrapper for each observer;
 * configs of any type argument are equal when all three values match.
 */
package unnamed

class RetryConfig<T>(
    val timeoutMillis: Int = 300,
    val maxAttempts: Int = 0,
    val backoffStrategy: FloatInterpolator = DefaultBackoff.instance
) : StreamTransformer<T> {
    override fun createObserver(mapper: MapKeyMapper): StreamObserver<T> {
        return SizedLruCacheWrapper(timeoutMillis, maxAttempts, backoffStrategy)
    }

    override fun equals(other: Any?): Boolean =
        other is RetryConfig<*> && other.timeoutMillis == timeoutMillis && other.maxAttempts == maxAttempts && other.backoffStrategy == backoffStrategy

    /**
     * Mixes the same three fields that equals compares; with the defaults the hash is 31 * (31 *
     * 300 + backoff hash).
     */
    override fun hashCode(): Int {
        var result = timeoutMillis
        result = 31 * result + backoffStrategy.hashCode()
        result = 31 * result + maxAttempts
        return result
    }
}

/*
 * Offers 0 on source's signals without suspending, so a refused send is dropped.
 */
package unnamed

internal class SendZeroCollector(private val source: MutexSupport<Any?, Any?>) {
    internal suspend operator fun invoke() {
        source.signals.trySend(0)
    }
}

/*
 * Folds each upstream value into the shared result with transform, writes it back to the
 * reference, and emits the new accumulated value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class LatestCombineCollector(
    private val result: Ref.ObjectRef<Any?>,
    private val transform: suspend (Any?, Any?) -> Any?,
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        result.element = transform(result.element, value)
        collector.emit(result.element)
    }
}

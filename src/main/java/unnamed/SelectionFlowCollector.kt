/*
 * Collects offsets read from the holder and passes each to a ValueChangeHandler that updates the
 * animatable within this scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

public suspend inline fun CoroutineScope.SelectionFlowCollector(
    valueState: ValueHolder2<PackedOffset>,
    onValueChange: Animatable4<PackedOffset, Vector2DAnimation>,
    ) {
    asFlow(CurrentValueProvider(valueState)).collect(ValueChangeHandler(onValueChange, this))
}

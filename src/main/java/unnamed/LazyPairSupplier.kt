/*
 * A function object that bundles the current content, transform and size into an ItemsSource. It
 * reads both State values and the size again on each call.
 */
package unnamed

import androidx.compose.runtime.State

internal class LazyPairSupplier<T : Any>(
    private val contentLazy: State<NestedListScopeContent<T, Any>>,
    private val transformLazy: State<(T) -> Any?>,
    private val sizeProvider: () -> Int,
) : () -> ItemsSource<T> {
    override fun invoke(): ItemsSource<T> = ItemsSource(
        contentLazy.value,
        transformLazy.value,
        sizeProvider()
    )
}

/*
 * Asks the carousel state whether it should refresh. If so, it starts a cache trim in the given
 * scope without waiting for it and returns true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchOnCondition(
    private val dataSource: CarouselItemState,
    private val scope: CoroutineScope,
) : () -> Boolean {

    override fun invoke(): Boolean {
        if (dataSource.shouldRefresh()) {
            scope.launch {
                dataSource.trimCache()
            }
            return true
        }
        return false
    }
}

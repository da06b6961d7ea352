/*
 * When invoked, launches a coroutine in the stored scope that runs DispatchInsertOrUpdate with the
 * stored flag, source and index.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopeLauncher(val scope: CoroutineScope, val flag: Boolean, val source: FlowSource, val index: Int) : Function0<Unit> {
    override fun invoke() {
        scope.launch(block = DispatchInsertOrUpdate(flag, source, index, null))
    }
}

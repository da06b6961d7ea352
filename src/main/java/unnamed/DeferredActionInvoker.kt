/*
 * A no-argument callback whose kind picks the action, with receiver and block cast to match that
 * kind.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeferredActionInvoker(private val kind: Int, private val receiver: Any?, private val block: Any?) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            // A null receiver skips the call without error.
            0 -> (receiver as LxpAction?)?.let {
                (block as (LxpAction) -> Unit).invoke(it)
            }
            else -> (receiver as CoroutineScope).launch {
                LaunchedBlock(block as MutableState<Boolean>)
            }
        }
    }
}

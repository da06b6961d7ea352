/*
 * Coroutine body that asks the fragment for the given permissions with request code 100 and
 * completes at once, returning Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PermissionRequestCoroutine(private val fragment: PermissionFragment, private val permissions: Array<String>): Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        fragment.requestPermissions(permissions, 100)
        return Unit
    }
}

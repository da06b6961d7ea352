/*
 * Singleton function of a CoroutineScope that does nothing when invoked.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

object MfaStaticLambda : Function1<CoroutineScope, Unit> {
    override operator fun invoke(p1: CoroutineScope) {}
}

/*
 * Adapts a one-argument suspend block into a scope-taking lambda by capturing its argument; the
 * passed scope is ignored.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class CoroutineDelegateInvoker<T, R>(
    private val block: suspend (T) -> R?,
    private val argument: T,
) : suspend (CoroutineScope) -> R? {

    override suspend fun invoke(scope: CoroutineScope): R? {
        return block(argument)
    }

}

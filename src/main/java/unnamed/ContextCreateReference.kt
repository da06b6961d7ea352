/*
 * Runs CreateBlock(receiver) on the receiver's dispatcher and suspends until it returns.
 */
package unnamed

import kotlinx.coroutines.withContext

class ContextCreateReference(private val receiver: DataStoreProvider) {
    suspend operator fun invoke() = withContext(receiver.dispatcher, CreateBlock(receiver))
}

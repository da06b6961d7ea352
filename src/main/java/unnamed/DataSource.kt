/*
 * Supplies a Flow of T and runs suspending blocks, returning their result.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface DataSource<T> {
  fun getData(): Flow<T>
  suspend fun execute(block: suspend (Any?) -> Any?): Any?
}

/*
 * Defers a factory call and applies it to the captured WorkDatabase on each invocation.
 */
package unnamed

import androidx.work.impl.WorkDatabase

internal class WorkDatabaseInitializer(
    private val factory: (WorkDatabase) -> Any?,
    private val database: WorkDatabase,
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return factory(database)
    }
}

/*
 * Failure case of DataState, holding the throwable that caused it.
 */
package unnamed

class DataError<out T : Any>(
    val finalException: Throwable,
) : DataState<T>()

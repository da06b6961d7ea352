/*
 * Holds the WorkerFactory log tag, built with Logger2's prefix.
 */
package unnamed

internal object WorkerFactoryTags {
    val TAG = Logger2.tagWithPrefix("WorkerFactory")
}

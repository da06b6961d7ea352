/*
 * Holds one shared value built by Y00.c from a null-returning lambda.
 */
package unnamed

object LazyNullHolder {
    val nullLazy = Y00.c { null }
}

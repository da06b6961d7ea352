/*
 * Holds one shared LazyValue whose value is always null.
 */
package unnamed

object NullLazyHolder {

    val nullLazy = LazyValue { null }
}

/*
 * Casts any value to ItemCallback as a function object; a null or another type throws on the cast.
 */
package unnamed

object CastToItemCallback : (Any?) -> ItemCallback {
    override fun invoke(i: Any?): ItemCallback {
        return i as ItemCallback
    }
}

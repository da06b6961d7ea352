/*
 * Returns the list's third element cast to Int. A shorter list or a non-Int element throws.
 */
package unnamed

class IntElementGetter(
    private val list: List<*>
) : Function0<Int> {

    override fun invoke(): Int {
        return list[2] as Int
    }
}

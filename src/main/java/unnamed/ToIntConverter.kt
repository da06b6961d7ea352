/*
 * Casts the input to Number and converts it with toInt; null or non-Number input throws.
 */
package unnamed

object ToIntConverter : Function1<Any?, Int?> {
    override fun invoke(p: Any?): Int? {
        return (p as Number).toInt()
    }
}

/*
 * Returns the array element at the given index, cast to String.
 */
package unnamed

class StringArrayGetter(val values: Array<Any?>) :
    Function1<Int, String> {

    override fun invoke(p1: Int): String =
        values[p1] as String
}

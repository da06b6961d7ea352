/*
 * A function that takes a list index as a Number, reads that element of the list and returns null.
 */
package unnamed

class ItemLookupLambda3(
    private val nullResultLambda: NullResultLambda,
    private val items: List<*>,
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        items[(obj as Number).toInt()]
        return null
    }
}

/*
 * Appends the supplier's value, cast to Float, to the list and always returns true.
 */
package unnamed

class FloatListAdder(private val valueSupplier: FloatSupplier) : (MutableList<Float>) -> Boolean {
    override fun invoke(list: MutableList<Float>): Boolean {
        list.add(valueSupplier.getValue() as Float)
        return true
    }
}

/*
 * Shared callback that reads a matrix's values and discards them.
 */
package unnamed

class FloatArrayConsumer : (FloatMatrix) -> Unit {
    override fun invoke(matrix: FloatMatrix) {
        @Suppress("UNUSED_VARIABLE") val arr = matrix.values
    }

    companion object {
        val CONSUMER = FloatArrayConsumer()
    }
}

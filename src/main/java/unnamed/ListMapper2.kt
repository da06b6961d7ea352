package unnamed

import androidx.arch.core.util.Function as Transformer

/**
 * Maps every element of a list with the given function.
 */
class ListMapper2(private val function: Transformer<Any?, Any?>) : Transformer<List<Any?>, List<Any?>> {
    override fun apply(list: List<Any?>): List<Any?> {
        // Returns a new list of the same size and order. Empty input gives an empty list.
        return list.map { function.apply(it) }
    }
}

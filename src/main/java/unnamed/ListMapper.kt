package unnamed

import java.util.ArrayList

/**
 * Applies the transform to each element in order and collects the results into a new list presized
 * to the input length, so empty input gives an empty list.
 */
class ListMapper<T, R>(private val transform: (T) -> R) : Transformer<List<T>, List<R>> {
    override fun apply(input: List<T>): List<R> {
        val outList = ArrayList<R>(input.size)
        for (item in input) {
            outList.add(transform(item))
        }
        return outList
    }
}

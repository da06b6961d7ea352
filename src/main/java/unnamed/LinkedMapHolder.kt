/*
 * Extends CloseableViewModel with an insertion-ordered map of untyped keys and values.
 */
package unnamed

class LinkedMapHolder : CloseableViewModel() {
    val entries = LinkedHashMap<Any?, Any?>()
}

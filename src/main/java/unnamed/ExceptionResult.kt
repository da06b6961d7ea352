/*
 * Wraps an Exception as an IdentifiedEvent whose id is always null.
 */
package unnamed

class ExceptionResult(val cause: Exception) : IdentifiedEvent {

    override fun getId(): String? {
        return null
    }
}

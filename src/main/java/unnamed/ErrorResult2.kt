/*
 * Holds a failed request's optional image, its request and the thrown error, with value equality
 * over all three fields.
 */
package unnamed

class ErrorResult(
    override val image: DrawableResult2?,
    override val request: ImageRequest,
    val throwable: Throwable
) : ResponseWrapper {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ErrorResult) {
            return false
        }
        if (image != other.image) {
            return false
        }
        if (request != other.request) {
            return false
        }
        return throwable == other.throwable
    }

    override fun hashCode(): Int {
        val drawableResult2 = image
        // Computes ((image hash, or 0 when null) times 31 plus request hash) times 31 plus
        // throwable hash, so objects that are equal also hash equal.
        return throwable.hashCode() + ((request.hashCode() + ((drawableResult2?.hashCode() ?: 0) * 31)) * 31)
    }

    override fun toString(): String {
        return "ErrorResult(image=" + image + ", request=" + request + ", throwable=" + throwable + ')'
    }
}

/*
 * Suspending call that returns the string given at construction, unchanged.
 */
package unnamed

class ConstantStringCoroutine(private val request: String) {

    suspend operator fun invoke(): String = request
}

/*
 * Factory that always returns the fixed string DEFAULT_TEST_TAG.
 */
package unnamed

class DefaultTestTagHolder : Function0<Any> {
    override fun invoke(): Any {
        return "DEFAULT_TEST_TAG"
    }
}

/*
 * Function value that returns its argument unchanged; IDENTITY is one shared instance.
 */
package unnamed

class IdentityLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return value
    }

    companion object {
        val IDENTITY = IdentityLambda()
    }
}

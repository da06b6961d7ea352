/*
 * Default provider that must never run: invoking it logs a failure and then throws
 * NullPointerException, so it never returns a node.
 */
package unnamed

internal class UnexpectedDefaultProvider private constructor() : () -> SemanticsElementNode {
    override fun invoke(): SemanticsElementNode {
        ErrorLogger.fail("Unexpected call to default provider")
        throw NullPointerException()
    }

    companion object {
        val DEFAULT_PROVIDER = UnexpectedDefaultProvider()
    }
}

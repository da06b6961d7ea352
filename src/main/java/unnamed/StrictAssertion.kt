/*
 * An assertion that has already failed: it builds its failure at construction with two stack
 * frames dropped, then throws, logs or stays quiet by mode. It always returns null, and added
 * conditions are ignored.
 */
package unnamed

internal class StrictAssertion<T : Any>(
  private val value: T,
  private val tag: String,
  private val message: String,
  private val logger: AssertionLogger,
  private val verificationMode: Assertion.VerificationMode,
) : Assertion<T>() {

  private val failure = AssertionFailure(Assertion.format(value, message)).apply {
    stackTrace = stackTrace.drop(2).toTypedArray()
  }

  override fun verify(): T? {
    when (verificationMode) {
      Assertion.VerificationMode.STRICT -> throw failure
      Assertion.VerificationMode.LOG -> logger.log(tag, format(value, message))
      Assertion.VerificationMode.QUIET -> {}
    }
    return null
  }

  override fun withCondition(message: String, check: T.() -> Boolean): Assertion<T> = this
}

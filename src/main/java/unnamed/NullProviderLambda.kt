/*
 * A function object that takes no arguments and always returns null.
 */
package unnamed

object NullProviderLambda : () -> Any? {
   override fun invoke() : Any? = null

}

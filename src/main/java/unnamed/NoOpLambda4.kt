/*
 * Accepts a ValueSetter and ignores it, for callers that need a handler but no action.
 */
package unnamed

object NoOpLambda4 : (ValueSetter) -> Unit {
   override fun invoke(p1: ValueSetter) {
      // no-op
   }
}

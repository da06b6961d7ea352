/*
 * Takes a ValueSetter and does nothing with it.
 */
package unnamed

class SemanticsBlock3 : (ValueSetter) -> Unit {
   override fun invoke(p1: ValueSetter) {
      // no-op
   }
}

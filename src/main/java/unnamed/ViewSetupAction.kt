/*
 * Singleton callback passing each ValueSetter to SemanticsHelper.setValue with zero.
 */
package unnamed

object ViewSetupAction : Function1<ValueSetter, Unit> {
   override fun invoke(receiver: ValueSetter) {
      SemanticsHelper.setValue(receiver, 0)
   }
}

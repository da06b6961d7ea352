/*
 * One function object whose behavior depends on variant: 0 applies SemanticsHelper2 to the scope,
 * 1 returns its input cast to SmartCardUiEvent.
 */
package unnamed

class LambdaSemanticsFunction(val variant: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (variant) {
      0 -> {
        val receiver = p1 as SemanticsScope
        SemanticsHelper2.applyTo(receiver)
        return Unit
      }
      1 -> {
        return p1 as MappedResult.SmartCardUiEvent
      }
      else -> {
        // Any variant other than 0 or 1 sets the flag to 0 before applying SemanticsHelper2.
        val receiver = p1 as SemanticsScope
        SemanticsHelper.setFlag(receiver, 0)
        SemanticsHelper2.applyTo(receiver)
        return Unit
      }
    }
  }
}

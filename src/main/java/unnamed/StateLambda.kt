/*
 * Kind 0 sets the status holder's state to Closed and returns Unit, and any other kind returns the
 * value state's current value.
 */
package unnamed

class StateLambda(private val owner: Any, private val kind: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    return when(kind) {
      0 -> {
        (this@StateLambda.owner as StatusHolder).state.value = StatusHolder.Status2.Closed
        Unit
      }
      else -> (this@StateLambda.owner as ValueState<*>).value
    }
  }
}

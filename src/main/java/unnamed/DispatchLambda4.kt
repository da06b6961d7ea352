/*
 * Runs one of two callbacks chosen by kind: kind 0 handles a completion, any other kind sets text
 * joined with a space.
 */
package unnamed

class DispatchLambda4(
  private val kind: Int,
  private val first: Any?,
  private val second: Any?
) : (Any?) -> Any? {
  override fun invoke(it: Any?): Any? = when (kind) {
    0 -> {
      val error = it as Throwable?
      if (!(first as ScreenSyncRepository).isDone()) {
        // Clears the Boolean state only while the repository is not done; the error is ignored.
        @Suppress("UNCHECKED_CAST")
        (second as androidx.compose.runtime.MutableState<Boolean>).value = false
      }
      Unit
    }
    else -> { val e = it as ValueSetter; ValueSetters.setText(e, (first as String?) + " " + (second as String?)); Unit }
  }
}

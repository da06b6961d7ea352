/*
 * Forwards the insets local to the callback only when it differs from the last value seen; a first
 * null is skipped, since lastValue starts as null.
 */
package unnamed

class SelectedValueObserver(
  private val callback: (Insets3?) -> Unit
) : LocalsObserver {

  private var lastValue: Insets3? = null

  override fun update(observable: LocalsReader) {
    val currentValue = observable.read(InsetsLocals.insetsKey) as Insets3?
    if (currentValue != lastValue) {
      lastValue = currentValue
      callback(currentValue)
    }
  }

  /**
   * Equality and hash depend only on the callback, so two observers wrapping it count as one.
   */
  override fun hashCode(): Int = callback.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SelectedValueObserver) return false
    return other.callback === callback
  }
}

/*
 * Enables the captured chart state and always reports true to its caller.
 */
package unnamed

class EnableFlagLambda(private val owner: ChartState) : () -> Boolean {
  override fun invoke(): Boolean {
    owner.setEnabled(true)
    return true
  }
}

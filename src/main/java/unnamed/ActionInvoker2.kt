/*
 * Wraps an ActionTarget as a no-argument function that calls its perform().
 */
package unnamed

public class ActionInvoker2(
  private val target: ActionTarget
) : () -> Unit {
  override fun invoke() {
    target.perform()
  }
}

/*
 * Action that sets the given controller's active flag to false.
 */
package unnamed

class ClearFlagAction(private val controller: Animatable3<Any, Any>) :
  () -> Unit {
  override fun invoke() {
    controller.active = false
  }
}

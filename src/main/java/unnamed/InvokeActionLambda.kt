/*
 * Runs the action on every call, ignoring the delta, null included.
 */
package unnamed

class InvokeActionLambda(
  private val action: ActionInvoker2
) : Function1<DragDelta?, Unit> {
  public override fun invoke(delta: DragDelta?) {
    action.invoke()
  }
}

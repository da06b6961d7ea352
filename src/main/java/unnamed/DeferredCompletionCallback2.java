/*
 * Completion callback that marks the controller given at construction as done when it finishes.
 */
package unnamed;

public final class DeferredCompletionCallback2 extends TaskHost.CompletionCallback {
    public final TaskHost.Controller controller;

    public DeferredCompletionCallback2(TaskHost.Controller controller2) {
        this.controller = controller2;
    }

    @Override
    public final void onFinished() {
        this.controller.setDone(true);
    }
}

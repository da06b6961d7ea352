/*
 * Forwards a finished task to a callback: onSuccess with the result if the task succeeded,
 * otherwise onFailure with its error. A failed task with a null error notifies neither.
 */
package unnamed;

public final class ResultCallbackAdapter2 implements TaskContinuation {
    public final CompletionCallback callback;

    public ResultCallbackAdapter2(CompletionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object handleResult(LoadTask loadTask) {
        if (loadTask.isSuccessful()) {
            this.callback.onSuccess(loadTask.getResult());
        } else if (loadTask.getError() != null) {
            this.callback.onFailure(loadTask.getError());
        }
        return null;
    }
}

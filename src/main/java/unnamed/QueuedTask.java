/*
 * Runnable wrapper that forwards run to the wrapped task. SerialExecutor2 uses it to give one
 * submission its own object identity.
 */
package unnamed;

public final class QueuedTask implements Runnable {
    public final Runnable runnable;

    public QueuedTask(Runnable runnable2) {
        this.runnable = runnable2;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }
}

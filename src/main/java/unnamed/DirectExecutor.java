package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs each task at once on the calling thread, inside execute, so an exception thrown by the task
 * propagates to the caller.
 */
public final class DirectExecutor implements Executor {
    @Override
    public final void execute(final Runnable runnable) {
        runnable.run();
    }
}

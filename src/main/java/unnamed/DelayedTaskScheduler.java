/*
 * Base class for one-shot delayed work on the main thread. schedule cancels any pending post,
 * records the post time and posts one shared runnable with the given delay. cancel clears both the
 * time and the post.
 */
package unnamed;

import android.os.Handler;

public abstract class DelayedTaskScheduler {
    /**
     * Static, so one main-looper handler serves every scheduler; volatile lets the unsynchronised
     * read see a fully published handler.
     */
    public static volatile MainThreadHandler mainHandler;
    public final DeferredFlushRunnable postRunnable;
    public final AppDependencies component;
    public volatile long lastPostTime;

    public DelayedTaskScheduler(AppDependencies component) {
        Preconditions.checkNotNull(component);
        this.component = component;
        this.postRunnable = new DeferredFlushRunnable(this, component);
    }

    public abstract void onRun();

    public final void cancel() {
        lastPostTime = 0L;
        getHandler().removeCallbacks(postRunnable);
    }

    public final void schedule(long mDelayMs) {
        cancel();

        // A negative delay leaves the task cancelled, with lastPostTime 0 and nothing posted.
        if (mDelayMs < 0L) {
            return;
        }

        component.getClock().getClass();
        // Record the time the post was scheduled
        lastPostTime = System.currentTimeMillis();

        // postDelayed returns false when the looper can't accept the message, and that case is
        // only logged.
        if (!getHandler().postDelayed(postRunnable, mDelayMs)) {
            component.getLog().errors.log(mDelayMs, "Failed to schedule delayed post. time");
        }
    }

    public final Handler getHandler() {
        if (mainHandler != null) {
            return mainHandler;
        }

        // Synchronised handler creation
        synchronized (DelayedTaskScheduler.class) {
            if (mainHandler == null) {
                mainHandler = new MainThreadHandler(component.getContext().getMainLooper());
            }
            return mainHandler;
        }
    }
}

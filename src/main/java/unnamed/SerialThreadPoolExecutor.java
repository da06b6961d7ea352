/*
 * Executor backed by a ThreadPoolExecutor that starts with one thread and an unbounded queue.
 * updateThreadPoolSize replaces the pool under the lock if it has been shut down, then resizes
 * core and maximum to the config's surface count, with a minimum of one. execute hands each
 * command to the current pool under the same lock, so a command is never given to a pool while it
 * is being swapped.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Executor that re-creates its pool if shut down and sizes core/max to the config's surface count. */
public final class SerialThreadPoolExecutor implements Executor {

    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        public final AtomicInteger threadCount = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            Locale locale = Locale.US;
            // The counter lives in the single static factory, so threads are numbered from 0 in
            // creation order across all instances.
            thread.setName("CameraX-core_camera_" + threadCount.getAndIncrement());
            return thread;
        }
    };

    public final Object lock = new Object();
    public ThreadPoolExecutor executor;

    public SerialThreadPoolExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), THREAD_FACTORY);
        executor.setRejectedExecutionHandler(new ThreadRejectionHandler());
        this.executor = executor;
    }

    /** Recreates the pool if it was shut down; sizes core/max to the number of surfaces, at least 1. */
    public void updateThreadPoolSize(CameraConfig config) {
        config.getClass();
        ThreadPoolExecutor executor;
        synchronized (lock) {
            if (this.executor.isShutdown()) {
                executor = new ThreadPoolExecutor(
                        1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), THREAD_FACTORY);
                executor.setRejectedExecutionHandler(new ThreadRejectionHandler());
                this.executor = executor;
            }
            // The pool is read into a local under the lock, so all three resizing calls below act
            // on the same pool.
            executor = this.executor;
        }
        // For example, three surfaces give three threads, and an empty surface list still gives
        // one.
        int threadCount = Math.max(1, config.getSurfaces().size());
        // For example, a core of 4 with a threadCount of 2 first becomes core 2, then the max is
        // set to 2.
        executor.setCorePoolSize(Math.min(threadCount, executor.getCorePoolSize())); // a max below the core would throw
        executor.setMaximumPoolSize(threadCount);
        executor.setCorePoolSize(threadCount);
    }

    @Override
    public void execute(Runnable command) {
        // A null command throws NullPointerException here, before the lock is taken.
        command.getClass();
        synchronized (lock) {
            executor.execute(command);
        }
    }
}

/*
 * Rejection handler for thread pools that reads SerialThreadPoolExecutor.THREAD_FACTORY and does
 * nothing else with the rejected task: it is neither run nor rethrown.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

public final class ThreadRejectionHandler implements RejectedExecutionHandler {
    @Override // java.util.concurrent.RejectedExecutionHandler
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        ThreadFactory threadFactory = SerialThreadPoolExecutor.THREAD_FACTORY;
    }
}

/*
 * Names worker threads from a prefix and a shared counter, so threads made by one factory get
 * distinct numbers.
 */
package unnamed

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(
    val daemon: Boolean,
) : ThreadFactory {
    val threadCount: AtomicInteger = AtomicInteger(0)

    override fun newThread(runnable: Runnable): Thread {
        // The flag only picks the name prefix; the thread is not marked as a daemon here.
        val prefix = if (daemon) "WM.task-" else "androidx.work-"
        // incrementAndGet runs before the name is built, so the first thread gets number 1 and the
        // next gets 2.
        return Thread(runnable, FileDirUtils.append(prefix).append(threadCount.incrementAndGet()).toString())
    }
}

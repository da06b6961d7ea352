/*
 * Provides three shared executors from one injected singleton. Disk work runs on one background
 * thread, in the order it is submitted. Network work goes to an unbounded pool. Main-thread work
 * is posted to the Android main looper's queue.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppExecutors @Inject constructor() {
    val diskIO: ExecutorService = Executors.newSingleThreadExecutor()
    
    /**
     * With a core size of 0 and a SynchronousQueue, each task goes straight to an idle thread or
     * to a newly started one. Idle threads end after 60 seconds.
     */
    val networkIO: ThreadPoolExecutor = ThreadPoolExecutor(
        0, Int.MAX_VALUE,
        60L, TimeUnit.SECONDS,
        SynchronousQueue<Runnable>()
    )
    
    val mainThread = MainThreadExecutor()
    
    class MainThreadExecutor : Executor {
        val mainThreadHandler = Handler(Looper.getMainLooper())
        
        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }
}

/*
 * Measures how much disk space the app's files and cache directories take, and how much heap the
 * runtime is using, and logs each figure as its own analytics event in KB. reportStorageUsage logs
 * the files total first and the cache total second. Memory is reported separately through
 * reportMemoryUsage.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.LearningApp
import java.io.File
import javax.inject.Inject

class CheckStorageUseCase @Inject constructor(
    private val applicationContext: LearningApp,
    private val appAnalytics: AppAnalytics,
) {

    companion object {
        @JvmStatic
        fun getDirectorySize(directory: File): Long {
            // Sums file lengths recursively. listFiles returns null for a path that is not a
            // readable directory, so such a path adds 0.
            var size = 0L
            directory.listFiles()?.forEach {
                size += if (it.isFile) it.length() else getDirectorySize(it)
            }
            return size
        }
    }

    fun reportStorageUsage(){
        reportFilesStorage(applicationContext)
        reportCacheStorage(applicationContext)
    }

    private fun reportCacheStorage(context:Context){
        //calculate cache usage in KB
        val cacheSize = getDirectorySize(context.cacheDir)/1024
        appAnalytics.logFirebaseEventWithInfo(AppAnalytics.FirebaseEventType.CACHE_SPACE , "$cacheSize KB")
    }

    private fun reportFilesStorage(context:Context){
        //calculate files usage in KB
        val filesSize = getDirectorySize(context.filesDir)/1024
        appAnalytics.logFirebaseEventWithInfo(AppAnalytics.FirebaseEventType.FILES_SPACE , "$filesSize KB")
    }

    fun reportMemoryUsage(runtime: Runtime = Runtime.getRuntime()){
        // Used heap is total minus free, in bytes divided by 1024. For example, 3,145,728 bytes is
        // logged as "3072 KB".
        val usedMemInMB =
            (runtime.totalMemory() - runtime.freeMemory()) / 1024
        appAnalytics.logFirebaseEventWithInfo(AppAnalytics.FirebaseEventType.USED_MEMORY , "$usedMemInMB KB")
    }
}

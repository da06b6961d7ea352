/*
 * Computes a budget in bytes as a fraction of the app's heap class. It uses the large heap class
 * when the application flags request a large heap.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo

class MemoryBudgetCalculator(val fraction: Double, val context: Context) : () -> Long {
    override fun invoke(): Long {
        val memoryClassMB = try {
            val am = context.getSystemService(ActivityManager::class.java)!!
            var heap = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0)
                am.largeMemoryClass
            else
                am.memoryClass
            heap
        } catch (e: Exception) {
            // Any failure, including a null ActivityManager hitting the !!, falls back to 256 MB.
            256
        }
        // Converts MB to bytes: a fraction of 0.25 with a 256 MB class gives 67,108,864. The
        // product is a Double, cut down to Long.
        return (fraction * memoryClassMB * 1024 * 1024L).toLong()
    }
}

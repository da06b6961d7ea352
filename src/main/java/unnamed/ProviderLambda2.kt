/*
 * Provides one of three values chosen by the type code: the review fragment's view model, a newly
 * built tiered cache, or Unit after reporting a card title tap to an optional callback.
 */
package unnamed

import android.app.ActivityManager
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.checkIns.create.CheckInsReviewFragment

class ProviderLambda2(private val arg0: Any?, private val type: Int) : Function0<Any?>  {
  override fun invoke(): Any? {
    return when (type) {
      0 -> {
        val args = arg0 as CheckInsReviewFragment
        ViewModelProvider(args, args.viewModelFactory)[CheckInsReviewViewModel::class.java]
      }
      1 -> {
        val attachParams = ValueCache.CacheConfig()
        val context = (arg0 as ContextHolder2).context
        // The cache budget fraction starts at 0.2 and drops to 0.15 on low-RAM devices. If the
        // system-service lookup throws, the fraction stays at 0.2.
        var percent = 0.2
        try {
          val activityManager = context.getSystemService(ActivityManager::class.java)!!
          if (activityManager.isLowRamDevice) {
            percent = 0.15
          }
        } catch (ignored: Exception) {
        }
        require(0.0 <= percent && percent <= 1.0) { "percent must be in the range [0.0, 1.0]." }
        attachParams.entryStore = MemoryBudgetCalculator(percent, context)
        val notifyEviction = EvictionEventProducer()
        val entryStore = attachParams.entryStore ?: throw IllegalStateException("maxSizeBytesFactory == null")
        val maxSizeBytes = entryStore()
        // A positive byte budget bounds the cache by size, while zero or a negative budget falls
        // back to count-based eviction. Either policy shares notifyEviction with the cache.
        val eviction =
          if (maxSizeBytes > 0L) SizeLimitedCacheEviction(maxSizeBytes, notifyEviction)
          else {
            CountLimitedCacheEviction(notifyEviction)
          }
        SynchronizedTieredCache(eviction, notifyEviction)
      }
      else -> {
        val args = arg0 as Function1<LxpAction, Unit>?
        args?.invoke(LxpAction.PROJECT_SUBMISSION_CARD_TITLE_TAP)
        Unit
      }

    }
  }
}

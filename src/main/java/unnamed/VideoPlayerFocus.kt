package unnamed

import android.os.Handler
import android.os.Looper

/*
 * What the first commit's VideoPlayerViewModel (the detail's player view model, LxpDetailBodyContent's playerViewModel)
 * builds that was in no file, written from it. The podcast part's VideoPlayerViewModel no longer
 * calls it: this file goes when that one is merged.
 */

/** The player's main-thread handler, made on first use (VideoPlayerViewModel's lazy value, switch id 1). */
class LazyInitializer(private val switchId: Int) : () -> Any? {
    override fun invoke(): Any? = Handler(Looper.getMainLooper())
}

package unnamed

import android.content.Context
import com.zalnovik.learning.details.modernUI.LoDetailsModernBaseFragment

/* Queues a shared file task once the fragment is attached to a context. */
class SharedFileCallback(@JvmField val fragment: LoDetailsModernBaseFragment, @JvmField val path: String) : (Context) -> Unit {
    override fun invoke(context: Context) {
        val sharedFileManager = fragment.sharedFileManager
        // With no manager the path is dropped, and nothing is queued or retried.
        if (sharedFileManager != null) {
            val listener = SharedFileTask(sharedFileManager, context, path)
            sharedFileManager.queue.enqueue(listener)
        }
    }
}

/*
 * Lifecycle observer that, on each resume of its owner, resolves the card's video URL and asks the
 * player view model to load it; it ignores all other events.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SmartCardVideoLauncher(
    private val context: Context,
    private val cardModel : SmartCardModel?,
    private val viewModel: VideoPlayerViewModel?
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val resolvedUrl = FileStackUrlSigner.resolveFileStackUrl(context, cardModel?.cardVideoUrl)
                // When resolution returns null nothing loads; otherwise isLoaded is set to true
                // before loadVideo, which also gets the unresolved URL or an empty string.
                resolvedUrl?.also {
                    viewModel?.isLoaded?.value = true
                    viewModel?.loadVideo(context, it, cardModel?.cardVideoUrl ?: "")
                }
            }

            else -> {}
        }
    }
}

/*
 * Turns a card's video URL into a playable one and, only when that succeeds, flags the player as
 * loaded before loading it.
 */
package unnamed

import android.content.Context

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

import kotlinx.coroutines.CoroutineScope

/** Resolves the card's video URL and hands it to [player]. */
internal class LoadCardVideo(
    private val context: Context,
    private val card: SmartCardModel?,
    private val player: VideoPlayerViewModel?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null resolution returns early, leaving the player untouched.
        val resolvedUrl = resolveFileStackUrl(context, card?.cardVideoUrl) ?: return
        player?.isLoaded?.value = true
        player?.loadVideo(context, resolvedUrl, card?.cardVideoUrl ?: "")
    }
}

/*
 * Shows the audio player for a smart card and connects it to the podcast service. A broadcast
 * receiver feeds service broadcasts into the shared podcast view model. Each time the card's audio
 * URL changes, the receiver is registered and the service is started with the card's media. The
 * receiver is unregistered on dispose, and the actions sheet is drawn from the same view model.
 */
package unnamed

import timber.log.Timber

import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalnovik.learning.lxp.audioPlayer.PodcastBroadcastReceiver
import com.zalnovik.learning.lxp.audioPlayer.PodcastService
import com.zalnovik.learning.models.MediaData
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import unnamed.PodcastComposables.PodcastActionsSheet

@Composable
fun showAudioPlayer(smartCard: SmartCardModel) {


    val localContext = LocalContext.current


    val podcastViewModel: PodcastViewModel =
        viewModel()




    // This is not remembered, so every recomposition builds a new receiver; both effects keep the
    // instance from the composition where their key last changed.
    val broadcastReceiver = PodcastBroadcastReceiver()

    broadcastReceiver.playerState = podcastViewModel

    LaunchedEffect(key1 = smartCard.cardAudioURL) {

        val broadcastReceiverFilter = IntentFilter("com.zalnovik.learning.BROADCAST")

        podcastViewModel.titleState.value = smartCard.title

        // RECEIVER_NOT_EXPORTED accepts broadcasts only from this app.
        ContextCompat.registerReceiver(localContext, broadcastReceiver, broadcastReceiverFilter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // hand the card's audio over to the podcast service
        if (smartCard.cardAudioURL != null) {

            // With a null URL the receiver stays registered, but no service is started.
            val dataParam = MediaData(smartCard.smartCardId, smartCard.title, smartCard.cardAudioURL, smartCard.cardImageURL)


            val intent = Intent(localContext, PodcastService::class.java).apply {
                action = "com.zalnovik.learning.ACTION_INIT"

                putExtra("dataParams", dataParam)
            }
            PodcastViewModel.startPodcastService(localContext, intent)


        }


    }

    DisposableEffect(key1 = smartCard.cardAudioURL) {
        onDispose {
            try {

                // Unregistering a receiver that is not registered throws IllegalArgumentException,
                // which is logged here instead of crashing.
                localContext.unregisterReceiver(broadcastReceiver)

            } catch (e: IllegalArgumentException) {

                Timber.d("Failed to unregister podcast broadcast receiver ${e.message}")

            }


        }
    }



    // The handler is rebuilt only when the view model or context changes.
    val actionHandler = remember(podcastViewModel, localContext) { PodcastActionHandler(podcastViewModel, localContext) }



    PodcastActionsSheet(
        actionHandler,
        podcastViewModel
    )

}

/*
 * Draws a training's download control as a Compose icon or progress ring. TrainingDownloadStatus
 * picks the state inside a LaunchedEffect. A pending download shows a progress ring, and any other
 * case goes to resolveDownloadIcon, which reads the training's offline status and its actions.
 * While the ring shows, DownloadProgressReceiver listens for broadcasts named by the offline
 * information's loId. It feeds percentages into a float state that animates the ring. Tapping a
 * drawn icon builds a DownloadActionHandler from the current arguments and invokes it.
 */
package com.zalnovik.learning.lxp.commonUi

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.DownloadStatus
import com.zalnovik.learning.models.OfflineStatus
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.util.CSODBroadcastReceiver
import com.zalnovik.learning.lxp.commonUi.DownloadIconState.HiddenIconState
import com.zalnovik.learning.lxp.commonUi.DownloadIconState.Indeterminate
import com.zalnovik.learning.lxp.commonUi.DownloadIconState.ProgressIconState
import unnamed.ActionType
import unnamed.AppAnalytics
import unnamed.DownloadUtils
import unnamed.Logger
import unnamed.ShowMoreActionsHandler
import unnamed.SyncUtils
import unnamed.SystemMessageUtil
import unnamed.TrainingCommandFactory

/**
 * Keeps a broadcast receiver registered only while this call stays in composition. Keying on
 * action unregisters the old receiver and registers a new one when the action string changes.
 */
@Composable
internal fun DownloadProgressReceiver(action: String, onProgress: (progress: Int) -> Unit) {
    val context = LocalContext.current
    DisposableEffect(action) {
        val receiver = object : CSODBroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == action) {
                    // A missing progress extra reads as 0.
                    onProgress.invoke(intent.getIntExtra("key_download_progress", 0))
                }
            }
        }
        // Each registration is paired with the unregister call in onDispose.
        context.registerReceiver(receiver, IntentFilter(action))

        onDispose {
            receiver.unregister(context)
        }
    }
}

@Composable
internal fun TrainingDownloadStatus(
    trainingActions: List<TrainingAction>,
    training: Training,
    model: SmartCardModel?,
    parentName: String,
    commandFactory: TrainingCommandFactory,
    appAnalytics: AppAnalytics,
    downloadUtils: DownloadUtils,
    systemMessageUtil: SystemMessageUtil,
    syncUtils: SyncUtils,
    callback: ShowMoreActionsHandler,
    information: TrainingOfflineInformation?,
) {
    // Starts hidden, so nothing is drawn until the effect below has resolved a state.
    val iconState = remember { mutableStateOf<DownloadIconState>(HiddenIconState) }
    // Holds progress as a fraction from 0 to 1, so a broadcast of 45 becomes 0.45.
    val downloadProgress = remember { mutableFloatStateOf(0f) }
    // Animates between broadcast values so the ring moves smoothly instead of jumping.
    val animatedProgress = animateFloatAsState(targetValue = downloadProgress.floatValue)
    val context = LocalContext.current
    // The icon is re-resolved whenever the offline information, the training or its actions
    // change; a download still running shows its progress.
    LaunchedEffect(key1 = information, key2 = training, key3 = trainingActions) {
        // A pending download takes priority over the training's offline status. With null
        // information, the icon is always resolved from the training and its actions.
        iconState.value = if (information?.downloadStatus == DownloadStatus.DOWNLOAD_PENDING) ProgressIconState
        else resolveDownloadIcon(training, trainingActions)
    }

    val offlineInformationId = information?.loId
    // The receiver is composed only while the ring is shown and an id exists. Once the state
    // changes, it leaves composition and its DisposableEffect unregisters it.
    if (iconState.value is ProgressIconState && offlineInformationId != null) {
        DownloadProgressReceiver(offlineInformationId) { progress ->
            downloadProgress.floatValue = progress / 100f
        }
    }

    Box(modifier = Modifier.padding(48.dp), contentAlignment = Alignment.Center) {
        when (val iconState = iconState.value) {
            is HiddenIconState -> Unit
            is DownloadIconState.Icon -> {
                val contentDescription = stringResource(id = iconState.contentDescriptionResId)
                // With a null model the Icon state draws nothing, because the click handler needs
                // a non-null model.
                model?.let {
                    Icon(
                        painter = painterResource(id = iconState.iconResId),
                        contentDescription = contentDescription,
                        modifier = Modifier
                            .padding(24.dp)
                            .semantics { this.contentDescription = contentDescription }
                            .clickable {
                                // A new handler is built on each click, so it captures the values
                                // from the latest composition.
                                DownloadActionHandler(
                                    item = iconState,
                                    context = context,
                                    training = training,
                                    model = model,
                                    trainingActions = trainingActions,
                                    information = information,
                                    parentName = parentName,
                                    commandFactory = commandFactory,
                                    appAnalytics = appAnalytics,
                                    downloadUtils = downloadUtils,
                                    systemMessageUtil = systemMessageUtil,
                                    syncUtils = syncUtils,
                                    callback = callback
                                ).invoke()
                            },
                        tint = Color.Unspecified
                    )
                }
            }
            is ProgressIconState -> CircularProgressIndicator(
                progress = { animatedProgress.value },
                modifier = Modifier.padding(20.dp),
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 1.5.dp,
                trackColor = colorResource(id = R.color.secondary_progress)
            )
            is Indeterminate -> {
                // Falls back to the theme's primary color when the state carries none.
                val color = iconState.color ?: MaterialTheme.colorScheme.primary
                CircularProgressIndicator(
                    modifier = Modifier.padding(24.dp),
                    color = color,
                    strokeWidth = 2.dp
                )
            }
        }
    }
}

/**
 * Maps the offline status and actions to a state. For a training downloaded offline, an
 * offline-capable Launch action hides the icon, and otherwise a lock icon is shown. For any other
 * status, a Download action gives the download icon and its absence hides it. Only the first
 * action with a matching id is checked.
 */
internal fun resolveDownloadIcon(training: Training, list: List<TrainingAction>): DownloadIconState {
    return when (training.offlineStatus) {
        OfflineStatus.DOWNLOADED_OFFLINE -> {
            // Comparing to true makes a missing Launch action count as unavailable, so that case
            // gets the lock icon.
            val isOfflineLaunchAvailable =
                list.firstOrNull { it.actionId == ActionType.Launch.value }
                    ?.isActionAvailableOffline() == true
            if (isOfflineLaunchAvailable) {
                Logger.verbose("OFFLINE LAUNCH is available but locked so training is being refreshed")
                HiddenIconState
            } else {
                DownloadIconState.Icon(
                    iconResId = R.drawable.ic_lock_black,
                    contentDescriptionResId = R.string.transcript_download_locked
                )
            }
        }

        else -> {
            // Only the Download action's presence matters here, not its offline availability.
            val isDownloadAvailable =
                list.firstOrNull { it.actionId == ActionType.Download.value } != null
            if (isDownloadAvailable) DownloadIconState.Icon(
                iconResId = R.drawable.ic_new_download,
                contentDescriptionResId = R.string.transcript_download
            )
            else HiddenIconState
        }
    }
}

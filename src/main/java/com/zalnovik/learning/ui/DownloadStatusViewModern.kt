package com.zalnovik.learning.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.lxp.commonUi.DownloadReceiver
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.DownloadStatus
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingOfflineInformation
import unnamed.ActionType
import unnamed.AppAnalytics
import unnamed.DownloadClickListener
import unnamed.DownloadSyncClickListener
import unnamed.OfflineDownloadClickListener
import unnamed.SyncErrorDialogHelper
import unnamed.SyncNowClickListener
import unnamed.TrainingCommandFactory

/**
 * The download status of a training row (the row's downloadStatus view). Only the members the training list's row
 * calls are here: [bind] shows the view for a training that has a download (stored offline information with a
 * status other than not downloaded), [reset] hides it for the row's next training; [receiver] is the download
 * broadcast receiver the row unregisters when recycled. A tap on it answers the download's state: a failed download
 * is downloaded again through the training's Download action ([DownloadClickListener]), a sync that may be retried
 * asks to retry ([OfflineDownloadClickListener], [syncTrainingOffline]), a sync given up says so ([SyncNowClickListener]),
 * as does a failed sync ([DownloadSyncClickListener]).
 */
class DownloadStatusViewModern @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The view's own content (the view itself). */
    val binding: ViewBinding = ViewBinding { this }

    var receiver: DownloadReceiver? = null

    lateinit var commandFactory: TrainingCommandFactory

    lateinit var appAnalytics: AppAnalytics

    lateinit var syncUtils: SyncErrorDialogHelper

    /** The screen the row is on, the source its commands log. */
    var commandSource: String = ""

    init {
        if (!isInEditMode) LearningApp.component?.inject(this)
    }

    /** Syncs the training's offline progress with the LMS again. */
    fun syncTrainingOffline(information: TrainingOfflineInformation) {
        commandFactory.createSmartCardCommand().scheduleInfoSync(information)
    }

    @Suppress("UNUSED_PARAMETER")
    fun bind(
        trainingActions: List<TrainingAction>,
        training: Training,
        curriculumEventMetaData: CurriculumEventMetaData?,
        offlineInformation: TrainingOfflineInformation?,
        parentName: String,
        callback: (Training, List<TrainingAction>, CurriculumEventMetaData?, String?) -> Unit
    ) {
        val downloaded = offlineInformation != null && offlineInformation.downloadStatus != DownloadStatus.NOT_DOWNLOADED
        visibility = if (downloaded) View.VISIBLE else View.GONE
        commandSource = parentName
        val downloadAction = trainingActions.firstOrNull { it.actionId == ActionType.Download.value }
        setOnClickListener(
            when (offlineInformation?.downloadStatus) {
                DownloadStatus.DOWNLOAD_FAILED ->
                    downloadAction?.let { DownloadClickListener(this, training, it, curriculumEventMetaData) }
                DownloadStatus.DOWNLOAD_NEEDS_SYNC_RETRY -> OfflineDownloadClickListener(this, offlineInformation)
                DownloadStatus.DOWNLOAD_NEEDS_SYNC_GIVE_UP -> SyncNowClickListener(this)
                DownloadStatus.DOWNLOAD_SYNC_FAILED -> DownloadSyncClickListener(this)
                else -> null
            }
        )
        isClickable = hasOnClickListeners()
    }

    fun reset() {
        visibility = View.GONE
        setOnClickListener(null)
        isClickable = false
    }

    companion object {
        /** The static flag DownloadStatusClickListener reads (its value is in no file of the first commit). */
        const val INIT_FLAG = 0
    }
}

package com.zalnovik.learning.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.lxp.commonUi.DownloadReceiver
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.DownloadStatus
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingOfflineInformation

/**
 * The download status of a training row (the row's downloadStatus view). Only the members the training list's row
 * calls are here: [bind] shows the view for a training that has a download (stored offline information with a
 * status other than not downloaded), [reset] hides it for the row's next training; [receiver] is the download
 * broadcast receiver the row unregisters when recycled. The download screens' members come with the downloads part.
 */
class DownloadStatusViewModern @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The view's own content (the view itself). */
    val binding: ViewBinding = ViewBinding { this }

    var receiver: DownloadReceiver? = null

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
    }

    fun reset() {
        visibility = View.GONE
    }
}

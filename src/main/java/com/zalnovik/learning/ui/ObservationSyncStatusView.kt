/*
 * A FrameLayout that shows one observation's overall sync status as a pending icon, a tinted
 * progress spinner, a failed icon that can be tapped, or nothing. Its dependencies are injected
 * from LearningApp.component while it is constructed, and they stay unset if that component is
 * null. updateSyncStatus changes only the icon, the spinner and the click listener, while
 * startSync asks objects from the command factory to sync the observation's checklist, notes and
 * attachments. The listener for the failed state gets this view and the observation.
 */
package com.zalnovik.learning.ui

import timber.log.Timber

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.observationChecklist.CompetencyValidationSyncStatus
import com.zalnovik.learning.models.observationChecklist.Observation

import javax.inject.Inject


import unnamed.DialogLauncher
import unnamed.AppAnalytics
import unnamed.TrainingCommandFactory
import unnamed.ObservationSyncClickListener
import unnamed.ObservationSyncStatusBinding
import unnamed.ThemeColorCache
import unnamed.ObservationSyncNoOpClickListener

class ObservationSyncStatusView : FrameLayout {

    @Inject
    lateinit var systemMessageUtil: DialogLauncher

    @Inject
    lateinit var commandFactory: TrainingCommandFactory

    @Inject
    lateinit var appAnalytics: AppAnalytics

    @Inject
    lateinit var user: User

    init {
        // Initializers run in the order they are declared, so injection happens before the binding
        // below is inflated, whichever constructor is used.
        LearningApp.component?.inject(this)
    }

    /**
     * Inflating with this as the parent attaches the layout's views as children of this
     * FrameLayout.
     */
    val binding = ObservationSyncStatusBinding.inflate(LayoutInflater.from(context), this)



    /**
     * These are the IDs that the NONE case hides through findViewById.
     */
    var views = arrayOf(R.id.syncIcon, R.id.indeterminateProgress)

    
    constructor(context: Context) : super(context)

    
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context,
        attrs, defStyleAttr)

    fun updateSyncStatus(observation: Observation) {

        // The listener is reset on every call, so only the SYNC_FAILED branch leaves the icon
        // clickable after a status change.
        binding.syncIcon.setOnClickListener(ObservationSyncNoOpClickListener())

        when (observation.getOverAllSyncStatus()) {
            CompetencyValidationSyncStatus.SYNC_PENDING -> {
                binding.run {
                    syncIcon.setImageResource(R.drawable.ic_pending_sync)
                    // Any tint or filter left over from the failed state is removed, so the
                    // pending drawable shows its own colors.
                    syncIcon.clearColorFilter()
                    syncIcon.imageTintList = null
                    val resources = context.resources
                    syncIcon.contentDescription =
                        if (resources != null) resources.getString(R.string.transcript_pending_sync) else null
                    indeterminateProgress.visibility = View.GONE
                    syncIcon.visibility = View.VISIBLE
                }
            }
            CompetencyValidationSyncStatus.SYNC_IN_PROGRESS -> {
                binding.run {
                    val resources = context.resources
                    indeterminateProgress.contentDescription =
                        if (resources != null) resources.getString(R.string.transcript_syncing) else null
                    syncIcon.visibility = View.GONE
                    // When the cache is empty, the colors come from the user's theme, keeping the
                    // first and third values of the triple; only the first is used to tint the
                    // spinner.
                    var accentColor = ThemeColorCache.colors
                    if (accentColor == null) {
                        accentColor = getThemeColors(user.theme.target, context).let {
                            Pair(it.first, it.third)
                        }
                    }
                    indeterminateProgress.indeterminateTintList =
                        ColorStateList.valueOf(accentColor.first)
                    indeterminateProgress.visibility = View.VISIBLE
                }
            }
            CompetencyValidationSyncStatus.SYNC_FAILED -> {
                binding.run {
                    syncIcon.setImageResource(R.drawable.ic_new_download_error)
                    syncIcon.imageTintList = ColorStateList.valueOf(context.getColor(R.color.error_sync_state))
                    val resources = context.resources
                    syncIcon.contentDescription =
                        if (resources != null) resources.getString(R.string.transcript_download_error) else null
                    syncIcon.setOnClickListener(ObservationSyncClickListener(this@ObservationSyncStatusView, observation))
                    indeterminateProgress.visibility = View.GONE
                    syncIcon.visibility = View.VISIBLE
                }
            }
            CompetencyValidationSyncStatus.NONE -> {
                // Both the icon and the spinner are hidden, and the no-op listener set above stays
                // on the icon.
                views.forEach { viewId -> findViewById<View>(viewId).run { visibility = View.GONE } }
            }
        }
    }

    /**
     * The checklist is synced only when shouldSyncObservationForCompetency is true, while notes
     * and attachments are synced on every call, each with the given notificationTitle.
     */
    fun startSync(
            observation: Observation,
            isManualSyncRequest: Boolean,
            notificationTitle: String
    ) {
        val checklistCommand = commandFactory.createChecklistCommand()

        Timber.v("OBSERVATION_TAG sync starting------")
        if (observation.shouldSyncObservationForCompetency()) {
            checklistCommand.scheduleSync(observation, isManualSyncRequest)
        }
        val checklistNote = commandFactory.createNoteCommand()

        Timber.v("ObservationNoteSyncCommand MainActivityViewModel starting")
        checklistNote.syncObservationNotes(observation, isManualSyncRequest, notificationTitle)

        if (isManualSyncRequest) {
            val attachmentsCommand = commandFactory.createAttachmentCommand()
            // A manual request sends again the observation's pending and failed attachments (uploads and saves),
            // forced. (PendingAttachmentUploader, with its SyncStatusCallback of completion and size-limit events, is
            // another version's synchronizer's and was only constructed here, never run.)
            attachmentsCommand.startSync(observation, true, notificationTitle = notificationTitle)
        } else {
            // An automatic request starts the attachment sync with the force flag off, which is
            // the only difference from the manual branch.
            val attachmentsCommand = commandFactory.createAttachmentCommand()
            attachmentsCommand.startSync(observation, false, notificationTitle = notificationTitle)
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}

/*
 * Binds observation notes to the rows of a list whose changes are found by
 * ObservationNoteDiffCallback. Each bind writes the author, text and date. It then derives sync
 * indicators (error, pending, progress) from the note's attachment and save statuses, trims them,
 * and uses them to show status icons and to gate the options button. Clicks go to the three
 * callbacks passed in, and links take the first theme colour.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentDownloadStatus
import com.zalnovik.learning.models.observationChecklist.observationAttachments.AttachmentSyncStatus
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteSaveStatus
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNotesAction

class ObservationNotesAdapter(
    private val callback: ObservationNoteSelectHandler,
    private val callbackReadMore: ObservationNoteReadMoreCallback,
    private val onErrorClick: ObservationNoteErrorClickCallback,
    private val themeColors: Pair<Int, Int>
) : ListAdapter<ObservationNote, RecyclerView.ViewHolder>(
    ObservationNoteDiffCallback()
) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val note = getItem(position)
        // onCreateViewHolder only creates ObservationNoteViewHolder, so this cast holds for every row.
        val noteHolder = holder as ObservationNoteViewHolder
        // A null item in the list would throw here.
        val noteItem: ObservationNote = note!!
        val linkColor = themeColors.first
        val binding = noteHolder.itemBinding
        binding.textViewAuthorName.text = noteItem.author?.name
        // Rows are recycled, so the text branch must undo what the attachment-only branch changes:
        // the italic typeface, the disabled colour and the removed click listener.
        if (!noteItem.text.isBlank()) {
            binding.textViewNote.text = noteItem.text
            binding.textViewNote.setLinkTextColor(linkColor)
            // The original text colours are kept in the view's tag and restored next, if an
            // earlier bind saved them.
            binding.textViewNote.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            (binding.textViewNote.tag as? ColorStateList)?.let { binding.textViewNote.setTextColor(it) }
            binding.textViewNote.setOnClickListener { callbackReadMore(noteItem.text) }
        } else {
            val root = binding.root
            binding.textViewNote.text = root.context.getString(R.string.video_note_only)
            binding.textViewNote.setTypeface(Typeface.DEFAULT, Typeface.ITALIC)
            binding.textViewNote.setOnClickListener(null)
            // The original colours are saved only once, before the disabled colour replaces them,
            // so that a later text bind can restore them.
            if (binding.textViewNote.tag == null) binding.textViewNote.tag = binding.textViewNote.textColors
            binding.textViewNote.setTextColor(root.context.getColor(R.color.disabled_text_color))
        }
        binding.textViewDate.text = noteItem.date
        // All three status views start hidden so that a recycled row does not keep the previous
        // note's icons.
        binding.imageViewFailedStatus.hide()
        binding.imageViewSyncStatus.hide()
        binding.uploadProgress.hide()

        // Example: attachment SYNC_PENDING with download DOWNLOAD_IN_PROGRESS gives [PENDING_SYNC,
        // PROGRESS]. The trim below drops PENDING_SYNC, so only the progress bar shows.
        val syncIndicators = ArrayList<NoteSyncIndicator>()
        if (noteItem.attachmentSyncStatus == AttachmentSyncStatus.SYNC_FAILED
            || noteItem.attachmentSyncStatus == AttachmentSyncStatus.SYNC_FAILED_PERMANENTLY
            || noteItem.noteSaveStatus == NoteSaveStatus.SYNC_FAILED
        ) {
            syncIndicators.add(NoteSyncIndicator.ERROR)
        }
        if (noteItem.attachmentSyncStatus == AttachmentSyncStatus.SYNC_PENDING
            || noteItem.noteSaveStatus == NoteSaveStatus.PENDING_SYNC
        ) {
            syncIndicators.add(NoteSyncIndicator.PENDING_SYNC)
        }
        if (noteItem.attachmentSyncStatus == AttachmentSyncStatus.SYNC_IN_PROGRESS
            || noteItem.attachmentDownloadStatus == AttachmentDownloadStatus.DOWNLOAD_IN_PROGRESS
        ) {
            syncIndicators.add(NoteSyncIndicator.PROGRESS)
        }
        // A pending sync is not shown next to a running transfer or an error
        if (syncIndicators.containsAll(listOf(NoteSyncIndicator.PENDING_SYNC, NoteSyncIndicator.PROGRESS))) {
            syncIndicators.remove(NoteSyncIndicator.PENDING_SYNC)
        }
        if (syncIndicators.containsAll(listOf(NoteSyncIndicator.PENDING_SYNC, NoteSyncIndicator.ERROR))) {
            syncIndicators.remove(NoteSyncIndicator.PENDING_SYNC)
        }
        // ERROR and PROGRESS are never trimmed, so the failed icon and the progress bar can show
        // together.
        if (syncIndicators.contains(NoteSyncIndicator.ERROR)) {
            binding.imageViewFailedStatus.show()
        }
        if (syncIndicators.contains(NoteSyncIndicator.PENDING_SYNC)) {
            binding.imageViewSyncStatus.show()
        }
        if (syncIndicators.contains(NoteSyncIndicator.PROGRESS)) {
            binding.uploadProgress.show()
        }

        // The options are offered only for an editable note that is not syncing
        val hasOptions = noteItem.actions.contains(ObservationNotesAction.LinkCompetencies)
                || noteItem.actions.contains(ObservationNotesAction.Delete)
        // Any indicator still in the list hides the button, because the check covers all three
        // kinds.
        binding.imageViewMoreOptions.visibility = if (hasOptions && syncIndicators.none {
                it == NoteSyncIndicator.PENDING_SYNC || it == NoteSyncIndicator.ERROR || it == NoteSyncIndicator.PROGRESS
            }) View.VISIBLE else View.GONE
        // The icon is hidden when the note has neither a URL nor a local path, or when it has no
        // actions at all.
        binding.imageViewAttachment.visibility =
            if ((noteItem.attachmentUrl.isNullOrBlank() && noteItem.attachmentPath.isNullOrBlank())
                || noteItem.actions.isEmpty()
            ) View.GONE else View.VISIBLE
        // The listener captures the bind-time position together with the note.
        binding.imageViewMoreOptions.setOnClickListener(MoreOptionsClickListener(callback, noteItem, position))
        // A tap on the failed icon reaches onErrorClick with this note.
        binding.imageViewFailedStatus.setOnClickListener(FailedStatusClickListener(0, onErrorClick, noteItem))
    }

    /**
     * There is a single view type, so every row is an ObservationNoteViewHolder. The row is
     * inflated without attaching it to parent, because RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context).let {
            ObservationNoteViewHolder(ObservationNoteRowBinding.inflate(it, parent, false))
        }
    }
}

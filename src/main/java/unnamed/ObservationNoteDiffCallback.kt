/*
 * DiffUtil callback for note lists. Notes match by their long id. A matched note is redrawn when
 * its sync, download or save status, its date, or its count of linked competencies changes.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote

class ObservationNoteDiffCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<ObservationNote>() {
    override fun areItemsTheSame(oldItem: ObservationNote, newItem: ObservationNote): Boolean =
        oldItem.noteIdLong == newItem.noteIdLong

    override fun areContentsTheSame(oldItem: ObservationNote, newItem: ObservationNote): Boolean {
        // Only the size of linkedCompetencies is compared, so swapping one competency for another
        // keeps the content equal.
        return oldItem.attachmentSyncStatus == newItem.attachmentSyncStatus &&
                oldItem.attachmentDownloadStatus == newItem.attachmentDownloadStatus &&
                oldItem.noteSaveStatus == newItem.noteSaveStatus &&
                oldItem.date == newItem.date &&
                oldItem.linkedCompetencies.size == newItem.linkedCompetencies.size
    }
}

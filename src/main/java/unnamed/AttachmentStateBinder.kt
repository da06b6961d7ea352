/*
 * Toggles the add-note screen between an empty state and a filled attachment row. With an
 * attachment, it hides the add-file controls and shows the row with the attachment's name. With
 * null, it does the reverse.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.observationChecklist.observationNotes.addNotes.AddObservationNoteFragment

class AttachmentStateBinder(
    val fragment: AddObservationNoteFragment
) : (StateMachines?) -> Unit {

    override operator fun invoke(attachment: StateMachines?) {
        val binding = fragment.binding
        // Null means no attachment. The add-file button, hint text and info icon come back, and
        // the early return skips the filled-state styling below.
        if (attachment == null) {
            binding.layoutAttachment.hide()
            binding.buttonAddFile.show()
            binding.infoTextAddFile.show()
            binding.imageViewInfo.show()
            return
        }
        binding.buttonAddFile.hide()
        binding.infoTextAddFile.hide()
        binding.imageViewInfo.hide()
        binding.layoutAttachment.show()
        // The icon is always the video drawable whatever the attachment is. The title takes the
        // first of the fragment's theme colors, converted with toInt.
        binding.trailingIcon.setImageResource(R.drawable.ic_attachment_video)
        binding.titleView.text = attachment.name
        binding.titleView.setTextColor(fragment.getThemeColors().first.toInt())
    }
}

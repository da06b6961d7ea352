/*
 * Runs one of two attachment actions selected by mode. Mode 0 treats the host as an
 * AddObservationNoteFragment and launches an upload coroutine on Dispatchers.IO, passing the
 * payload as a string. Any other mode treats the host as a GoalAttachmentsFragment, removes the
 * payload file from the selected-files state and then uploads it.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.models.goals.GoalAttachmentBean
import com.zalnovik.learning.observationChecklist.observationNotes.addNotes.AddObservationNoteFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AttachmentActions(private val host: Fragment, private val payload: Any?, val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val fragment = host as AddObservationNoteFragment
                fragment.viewLifecycleOwner.toLifecycleStateFlow().launch(
                    Dispatchers.IO,
                    block = AddObservationNoteFragment.SaveNote.UploadAttachmentCoroutine(fragment, payload as String, null)
                )
            }
            else -> {
                val fragment = host as GoalAttachmentsFragment
                val filesList = fragment.viewModel.selectedFilesState.value?.toMutableSet()
                val item = payload as GoalAttachmentBean.FileData
                // If the state value is null, filesList is also null, so nothing is removed and
                // null is written back to the state.
                filesList?.removeIf(FileMatcher(item, 0)::invoke)
                (fragment.viewModel.selectedFilesState as MutableValueHolder<Set<GoalAttachmentBean.FileData>?>).value = filesList
                // A null filePath becomes an empty path, so a File is still built and passed to
                // uploadFile.
                val filePath: String = item.filePath ?: ""
                fragment.uploadFile(File(filePath))
            }
        }
    }
}

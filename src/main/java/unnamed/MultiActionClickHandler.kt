/*
 * Callback whose behaviour depends on kind. Kind 1 reports whether a training action's id is in an
 * id array. Any other kind handles a permission result for an image/video picker: it sets the
 * picker's path, then launches capture or finishes with a failure reason.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.downloads.GalaxyDownloadFragment
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction

class MultiActionClickHandler (
    private val target: Any,
    private val kind: Int,
): (Any?) -> Any?
{
    /**
     * kind decides how both target and arg1 are cast: 1 TrainingAction and IntArray, otherwise Boolean and
     * ImageVideoPicker. A mismatch throws ClassCastException. (Its kind 0, a downloaded training's tap, is
     * DownloadTrainingClickHandler.)
     */
    override fun invoke(arg1: Any?): Any? =
        when(kind) {
            1 -> {
                val action = arg1 as TrainingAction
                val actions = target as IntArray
                // Produces a Boolean, for example actionId 3 with target [1, 3] gives true.
                actions.contains(action.actionId)
            }
            else -> {
                val allowed = arg1 as Boolean
                val picker = target as ImageVideoPicker
                if (allowed) {
                    // With no filePath set, the app's files directory is used instead, and null is
                    // passed when context is null.
                    if (picker.filePath == null) {
                        val filesDir = picker.context?.getFilesDir()
                        picker.updatePath(filesDir?.getPath(), picker.pendingTitle)
                    } else {
                        picker.updatePath(
                            picker.filePath, picker.pendingTitle
                        )
                    }

                    // imageUri is read after updatePath. If it is still null, capture is not
                    // launched and the picker finishes with OTHER_REASON carrying a details
                    // message.
                    if (picker.imageUri != null) {
                        picker.cameraResultLauncher.launch(picker.imageUri!!)
                    } else {
                        val reason = UploadFailureReason.OTHER_REASON
                        reason.setDetails("FilePath which you have provided might be incorrect")
                        picker.finishWithResult(
                            false, reason
                        )
                    }
                } else {
                    picker.finishWithResult(
                        false, UploadFailureReason.PERMISSION_ISSUE
                    )
                }
                // This branch yields Unit, while kind 1 yields a Boolean, so callers get different
                // result types by kind.
                Unit
            }
        }
}

/*
 * Suspend block that uploads a picked project file for a smart card. It builds upload parameters
 * from the file's path, name, size and mime type. Only when the device is online and the file has
 * a name does it reset upload progress, work out the card's submission type and id, and start
 * LxpFileUploadLambda with WorkManager in a freshly made coroutine scope.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.mediahub.LXPFileUploadParameters
import com.zalnovik.learning.models.lxp.mediahub.LxpMediaHubParameters
import com.zalnovik.learning.models.lxp.mediahub.MediaHubApiType
import com.zalnovik.learning.models.lxp.mediahub.ObjectType
import com.zalnovik.learning.models.lxp.mediahub.UploadType
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class UploadSmartCardFileLambda(
    private val uploadViewModel: ProjectSubmissionViewModel,
    private val upload: ProjectFile,
    private val smartCard: SmartCardModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val objectType = ObjectType.PROJECT_CARDS
        val uploadType = UploadType.MEDIA
        val lxpMediaHubParameter = LxpMediaHubParameters(objectType.value, uploadType.value)

        val attachment = upload
        val attachmentLocalUri: String? = attachment.filePath
        var file = attachmentLocalUri
        // The size of the picked file's copy (0 when there is none)
        val size = attachmentLocalUri?.let { File(it).length() } ?: 0L

        // When the file has no name, fileParam stays null and the method returns without uploading
        // anything.
        val attachmentInfo = attachment.name
        val fileParam = attachmentInfo?.let {
            LXPFileUploadParameters().apply {
                filePath = file
                fileName = it
                fileSize = size
                fileMimeType = attachment.mimeType
                lxpMediaHubParameters = lxpMediaHubParameter
                fileId = DateUtils.currentEpochSeconds()
            }
        }

        val viewModel = uploadViewModel
        // If the device is offline or the file has no name, nothing happens: progress is not reset
        // and no error is reported.
        val isOnline = viewModel.networkUtil.isOnline()

        if (isOnline && fileParam != null) {
            // Progress is reset to null before the new upload starts reporting.
            viewModel.uploadProgressState.value = null

            val card = smartCard
            // The resolved type feeds both the submission id lookup and the submissionType name
            // sent with the upload.
            val resolvedType = ProjectSubmissionUtils.resolveSubmissionType(card)
            val submissionId = ProjectSubmissionUtils.getSubmissionId(card, resolvedType)

            val projectSubmission = FileUploadHandler.Submission.ProjectSubmission(
                projectId = card.smartCardId,
                submissionType = resolvedType.name,
                submissionId = submissionId,
            )

            val handler = viewModel.fileUploadHandler

            val mediaHubApiType = MediaHubApiType.UGC
            // The chain's work state goes to the view model (upload progress, then its completion).
            val onUploadFinished = { state: androidx.work.WorkInfo.State -> viewModel.onUploadStateChanged(state, file) }

            // The upload is launched in a newly made scope, not in the scope passed to invoke.
            val tempScope = CoroutineScopeFactory.createDefaultScope()
            val ctx = handler.applicationContext
            val workManager = androidx.work.WorkManager.getInstance(ctx)

            // launch returns at once, so the catch only covers failures while starting the
            // coroutine and cancels the new scope in that case; errors thrown inside the coroutine
            // are not caught here.
            try {
                tempScope.launch {
                    LxpFileUploadLambda(
                        handler,
                        fileParam,
                        mediaHubApiType,
                        workManager,
                        projectSubmission,
                        onUploadFinished,
                    ).run()
                }
            } catch (exception: Exception) {
                tempScope.coroutineContext.cancel()
            }
        }
    }
}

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
    private val upload: AttachmentState,
    private val smartCard: SmartCardModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val objectType = ObjectType.PROJECT_CARDS
        val uploadType = UploadType.MEDIA
        val lxpMediaHubParameter = LxpMediaHubParameters(objectType.value, uploadType.value)

        val attachment = upload
        val attachmentLocalUri: String? = attachment.e
        var file = attachmentLocalUri
        // Use the picked file's size when it is known, else the local path's, else the stored size
        val size = attachment.f?.length()?.takeIf { it > 0L }
            ?: attachmentLocalUri?.let { File(it).length() }
            ?: attachment.h

        // When attachment.a is null, fileParam stays null and the method returns without uploading
        // anything.
        val attachmentInfo = attachment.a
        val fileParam = attachmentInfo?.let {
            LXPFileUploadParameters().apply {
                setFilePath(file)
                setFileName(it)
                setFileSize(size)
                setFileMimeType(attachment.c)
                setLxpMediaHubParameters(lxpMediaHubParameter)
                setFileId(DateUtils.currentEpochSeconds())
            }
        }

        val viewModel = uploadViewModel
        val isOnline = viewModel.networkUtil.isOnline()

        // Offline or without file parameters, nothing happens: progress is not reset and no upload
        // is queued.
        if (isOnline && fileParam != null) {
            // Clears progress left by an earlier upload before this one starts.
            viewModel.uploadProgressState.value = null

            val card = smartCard
            // The submission id depends on the resolved type, so the type must be resolved first.
            val resolvedType = ProjectSubmissionUtils.resolveSubmissionType(card)
            val submissionId = ProjectSubmissionUtils.getSubmissionId(card, resolvedType)

            val projectSubmission = FileUploadHandler.Submission.ProjectSubmission(
                cardId = card.smartCardId,
                cardType = resolvedType.name,
                submissionId = submissionId,
            )

            val cmdFactory = viewModel.commandFactory
            val handler = FileUploadHandler(
                learningApp = cmdFactory.learningApp,
                fileUploadRepository = cmdFactory.fileUpload,
                coroutineUtils = cmdFactory.coroutineUtils,
            )

            val mediaHubApiType = MediaHubApiType.UGC
            val onUploadFinished = FilterSelectionHandler2(viewModel, 1)

            // The upload runs in its own scope, not the caller's, so cancelling the caller's scope
            // does not stop it.
            val tempScope = CoroutineScopeFactory.createDefaultScope()
            val ctx = handler.applicationContext
            val workManager = WorkManagerInstance.getInstance(ctx)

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
                // Only an exception while starting the job lands here and cancels the temporary
                // scope; failures inside the upload are not caught.
                tempScope.coroutineContext.cancel()
            }
        }
    }
}

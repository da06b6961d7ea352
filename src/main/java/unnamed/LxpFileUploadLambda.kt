/*
 * Schedules a file upload followed by a project submission as one unique WorkManager chain, and
 * reports the submission's state to the callback. Both requests get the same network constraint
 * and linear backoff, and run expedited when quota allows. The observer reads the work under the
 * chain's unique name. That name is built from the file ID and name in both places, so the two
 * strings must stay identical.
 */
package unnamed

import com.zalnovik.learning.models.lxp.mediahub.LXPFileUploadParameters
import com.zalnovik.learning.models.lxp.mediahub.MediaHubApiType
import com.zalnovik.learning.workers.fileUploads.LXPFileUploadWorker
import com.zalnovik.learning.workers.fileUploads.ProjectSubmissionWorker
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkInfo
import androidx.work.WorkRequest
import androidx.work.workDataOf
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch

class LxpFileUploadLambda(
    private val uploader: FileUploadHandler,
    private val parameters: LXPFileUploadParameters,
    private val apiType: MediaHubApiType,
    private val workManager: WorkManager,
    private val submission: FileUploadHandler.Submission.ProjectSubmission,
    private val callback: (WorkInfo.State) -> Unit
) {
    fun run() {
        // Upload and object types are null when lxpMediaHubParameters is absent; the API type is
        // passed by its enum name.
        val workerData = workDataOf(
            "FILE_ID" to parameters.fileId,
            "FILE_PATH" to parameters.filePath,
            "FILE_NAME" to parameters.fileName,
            "FILE_MIMETYPE" to parameters.fileMimeType,
            "FILE_SIZE" to parameters.fileSize,
            "FILE_UPLOAD_TYPE" to parameters.lxpMediaHubParameters?.uploadType,
            "FILE_OBJECT_TYPE" to parameters.lxpMediaHubParameters?.objectType,
            "MEDIA_HUB_API_TYPE" to apiType.name
        )
        // Shared by both requests, so neither starts while offline.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The upload starts the unique work chain; the project submission follows it
        val lxpUploadWork = OneTimeWorkRequestBuilder<LXPFileUploadWorker>()
            .setConstraints(constraints)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setInputData(workerData)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                WorkRequest.MIN_BACKOFF_MILLIS,
                TimeUnit.MILLISECONDS
            ).build()

        // With KEEP, calling again for the same file while its earlier chain is unfinished leaves
        // that chain running and drops these requests; e.g. fileId 42 and name a.pdf give the name
        // 42_a.pdfUpload.
        val continuation = workManager.beginUniqueWork(
            "${parameters.fileId}_${parameters.fileName}Upload",
            ExistingWorkPolicy.KEEP,
            lxpUploadWork
        )

        //onUpload Complete, create Project submission
        val workDataSubmission = workDataOf(
            "PROJECT_ID" to submission.projectId,
            "FILE_ID" to parameters.fileId,
            "FILE_NAME" to parameters.fileName,
            "SUBMISSION_TYPE" to submission.submissionType,
            "SUBMISSION_ID" to (submission.submissionId ?: "")
        )
        val projectSubmissionRequest =
            OneTimeWorkRequestBuilder<ProjectSubmissionWorker>().setInputData(workDataSubmission)
                .setConstraints(constraints)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    WorkRequest.MIN_BACKOFF_MILLIS,
                    TimeUnit.MILLISECONDS
                ).build()

        // Building the continuation schedules nothing; only enqueue() hands the chain to
        // WorkManager.
        val enqueueRequest = continuation.then(projectSubmissionRequest)
        enqueueRequest.enqueue()
        // The observer runs in its own scope on the main dispatcher: the chain's last work (the submission) hands
        // its state on, until it is finished (a failed upload fails the submission waiting on it too).
        CoroutineScopeFactory.createDefaultScope().launch(Dispatchers.Main) {
            // Remembers the first WorkInfo picked, so later lists keep following that same
            // request.
            var watchedId: UUID? = null
            // For each list, the pick is the remembered ID, else this call's submission, else any
            // unfinished submission. Lists without a pick are skipped and repeated states
            // collapse. The first finished state is still delivered before collection ends.
            workManager.getWorkInfosForUniqueWorkFlow("${parameters.fileId}_${parameters.fileName}Upload")
                .map { infos ->
                    (infos.firstOrNull { it.id == watchedId }
                        ?: infos.firstOrNull { it.id == projectSubmissionRequest.id }
                        ?: infos.firstOrNull {
                            // The worker class name is a default tag on each request, so this
                            // finds a submission kept from an earlier call under KEEP.
                            ProjectSubmissionWorker::class.java.name in it.tags && !it.state.isFinished
                        })?.also { watchedId = it.id }
                }
                .filterNotNull()
                .map { it.state }
                .distinctUntilChanged()
                .transformWhile { emit(it); !it.isFinished }
                .collect { callback(it) }
        }
    }
}

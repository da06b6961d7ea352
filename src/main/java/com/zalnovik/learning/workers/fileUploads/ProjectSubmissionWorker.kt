/*
 * Runs through WorkManager to turn an already uploaded file into a project submission. doWork
 * reads the project id, mutation type, optional submission id, local file id, file name and signed
 * asset id from its input data. It builds a request with an empty description and sends it through
 * ProjectRepository as an add, update or resubmit. A SUCCESS status posts a success notification
 * and succeeds; any other status posts an error notification and fails with a FAILURE_REASON
 * message. projectId is assigned in doWork before showResultNotification reads it.
 */
package com.zalnovik.learning.workers.fileUploads

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.login.LoginActivity
import com.zalnovik.learning.repositories.lxp.ProjectRepository

import javax.inject.Inject

import kotlin.random.Random

import unnamed.MutationType
import unnamed.ProjectSubmissionUtils
import unnamed.ResultStatus

class ProjectSubmissionWorker(
    val context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    @Inject
    lateinit var projectRepository: ProjectRepository

    /**
     * Picked once per worker instance and used as both the notification id and the PendingIntent
     * request code.
     */
    val notificationId = Random.nextInt() + 1000

    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Assigned from input data in doWork and read by showResultNotification as the cardId extra,
     * so the notification can only be built after that assignment.
     */
    lateinit var projectId: String

    override suspend fun doWork(): Result {
        // If the component is null, projectRepository keeps whatever it already holds; if it was
        // never set, the access inside the try below throws and the catch turns that into a
        // failure.
        LearningApp.component?.let {
            projectRepository = ProjectRepository(it.projectService.get())
        }

        // Get the work's input data: as LxpFileUploadLambda sets it, with the upload's output (SIGNED_ID, FILE_ID)
        projectId = inputData.getString("PROJECT_ID")
            ?: return Result.failure()

        val mutationTypeString = inputData.getString(
            "SUBMISSION_TYPE"
        ) ?: "ADD"
        // An unrecognised name, for example "EDIT", falls back to ADD instead of failing the work,
        // as does a missing key.
        val mutationType = try {
            MutationType.valueOf(mutationTypeString)
        } catch (e: IllegalArgumentException) {
            MutationType.ADD
        }

        // An empty id counts as absent, so UPDATE or RESUBMIT with "" behaves as if no id was
        // given.
        val projectSubmissionId =
            inputData.getString("SUBMISSION_ID")?.takeIf { it.isNotEmpty() }

        val localFileId = inputData.getLong("FILE_ID", 0L)

        val fileName = inputData.getString("FILE_NAME")

        val assetSignedId = inputData.getString("SIGNED_ID")

        // 0 is the default for an absent key and ends the work as failed with no notification; the
        // id is not used beyond this check.
        if (localFileId == 0L) {
            return Result.failure()
        }
        if (assetSignedId.isNullOrEmpty()) {
            return Result.failure()
        }

        return try {
            val requestModel = ProjectSubmissionUtils.buildSubmissionRequest(
                projectId = projectId,
                description = "",
                fileId = assetSignedId
            )

            // For UPDATE or RESUBMIT without a submission id the let yields null, no request is
            // sent, and the null resource takes the failure branch with the generic message.
            val resource = when (mutationType) {
                MutationType.ADD -> projectRepository.postProjectSubmission(requestModel)
                MutationType.UPDATE -> projectSubmissionId?.let { submissionId ->
                    projectRepository.updateProjectSubmission(requestModel, submissionId)
                }

                MutationType.RESUBMIT -> projectSubmissionId?.let { submissionId ->
                    projectRepository.resubmitProjectSubmission(requestModel, submissionId)
                }
            }

            if (resource?.status == ResultStatus.SUCCESS) {
                // No file name is passed because content text is only set for errors.
                showResultNotification(fileName = null, isSuccess = true)
                Result.success()
            } else {
                val errorMessage = resource?.message ?: context.getString(R.string.login_something_went_wrong)
                showResultNotification(fileName = fileName, isSuccess = false)
                Result.failure(workDataOf("FAILURE_REASON" to errorMessage))
            }
        } catch (e: Exception) {
            val errorMessage = e.message ?: context.getString(R.string.login_something_went_wrong)
            Result.failure(workDataOf("FAILURE_REASON" to errorMessage))
        }
    }

    fun showResultNotification(fileName: String?, isSuccess: Boolean) {
        // Creates the attachments notification channel
        notificationManager.createNotificationChannel(
            NotificationChannel("1000", "Attachments", NotificationManager.IMPORTANCE_HIGH)
        )

        val bundle = Bundle()
        bundle.putString("cardId", projectId)
        bundle.putString("google.sent_time", "google.sent_time")
        bundle.putString("event_key", "handle_notification_click")
        // The card's detail, as the podcast's notification opens it (NavigateToSmartCardDetails)
        bundle.putInt("destinationId", 4)

        // A tap opens LoginActivity with ACTION_MAIN and these extras, which carry projectId as
        // cardId.
        val notifyIntent = Intent(context, LoginActivity::class.java)
        notifyIntent.action = Intent.ACTION_MAIN
        notifyIntent.putExtras(bundle)

        // Each notification uses its own id as the request code, so with FLAG_UPDATE_CURRENT
        // one notification's extras do not replace another's.
        // FLAG_IMMUTABLE is required on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            notifyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(context, "1000").apply {
            setContentTitle(
                if (isSuccess) {
                    context.getString(R.string.res_project_submission_success_message)
                } else {
                    context.getString(R.string.res_project_submission_error_message)
                }
            )
            setColor(context.getColor(R.color.color_notification_logo))
            setTicker(context.getString(R.string.app_name))
            setSmallIcon(R.drawable.csod_notification_logo)
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setAutoCancel(true)
            setContentIntent(pendingIntent)

            // Show file name only for error notification
            if (!isSuccess && fileName?.isNotEmpty() == true) {
                setContentText(fileName)
            }
        }

        // Reusing the instance's id means a second call within the same worker replaces the
        // earlier notification.
        notificationManager.notify(notificationId, builder.build())
    }
}

/*
 * Runs as a sync handler that, on a scope from coroutineUtils, gathers attachment paths to delete
 * and hands them to a one-time WorkManager job. Repository queries and folder listings feed one
 * list. If the list is empty, nothing is scheduled; otherwise the paths travel as a string array
 * in the work input data.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.observationChecklist.observationAttachments.ExpiredObservationAttachmentsDeleteWorker
import com.zalnovik.learning.repositories.IObservationAttachmentRepository
import com.zalnovik.learning.repositories.IObservationNoteRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * - Finds
 *   - attachment paths of observations/notes returned by getAllAddedAttachmentsBefore(10)
 *     from ObservationAttachmentRepository/ObservationNoteRepository
 *   - files in observation_notes_attachments AND observation_attachments that are not referenced in the db
 * - Starts ExpiredObservationAttachmentsDeleteWorker for the collected paths
 */
public class ObservationAttachmentCleanupTask(
  private val applicationContext: Context,
  private val observationAttachmentRepository: IObservationAttachmentRepository,
  private val observationNoteRepository: IObservationNoteRepository,
  private val coroutineUtils: CoroutineScopeFactory
) :  AbstractSyncHandler() {

  /**
   * Appended to filesDir's path, with the leading slash supplying the separator.
   */
  private val notesAttachmentsPath = "/observation_notes_attachments"
  private val attachmentsPath = "/observation_attachments"

  /**
   * Returns as soon as the coroutine is launched; collecting paths and scheduling the work happen
   * later on the scope.
   */
  override fun execute(appAnalytics: AppAnalytics) {
    val coroutineScope = coroutineUtils.createDefaultScope()
    val workManager = WorkManager.getInstance(applicationContext)

    // The catch covers only failures while launching; exceptions thrown inside the coroutine body
    // do not reach it.
    try {
      coroutineScope.launch {
        // Collect paths of old saved attachments of observations and notes
        val paths = mutableListOf<String>()

        val oldObservationAttachments = observationAttachmentRepository.getAllAddedAttachmentsBefore(10)
        // Entries with a null attachmentPath are dropped.
        val oldObservationAttachmentsPaths =
          oldObservationAttachments.mapNotNull { it.attachmentPath }

        val oldNotes = observationNoteRepository.getAllAddedAttachmentsBefore(10)
        val oldNotesAttachmentsPaths = oldNotes.mapNotNull { it.attachmentPath }

        // Collect file paths inside folders 'observation_notes_attachments' and 'observation_attachments'
        val notesAttachmentsFilePath = DirectoryUtils.listFilePaths(
          LearningApp.appContext().filesDir.path + notesAttachmentsPath
        )

        val observationAttachmentsFilePath = DirectoryUtils.listFilePaths(
          StringBuilder(LearningApp.appContext().filesDir.path)
            .append(attachmentsPath)
            .toString()
        )

        // Collect file names which should not be removed from folders 'observation_notes_attachments'  'observation_attachments'
        val observationAttachmentsInDb =
          observationAttachmentRepository.getAllAvailableAttachmentsInDb().filter {
            it.isNotBlank()
          }

        // The note query may give null or null entries, so it is reduced to non-blank strings
        // first.
        val noteAttachmentsInDb = observationNoteRepository.getAllAvailableAttachmentsInDb().orEmpty().filterNotNull().filter {
          it.isNotBlank()
        }

        // Calculate which files needs to removed by deducting what should not be removed from what is already present in storage
        val notesAttachmentsFilePathsToBeRemoved =
          notesAttachmentsFilePath.minus(noteAttachmentsInDb.toSet())
        // For both folders, minus keeps a listed path only if no database string equals it
        // exactly; e.g. listed [a, b] minus db [b] leaves [a].
        val observationAttachmentsFilePathsToBeRemoved =
          observationAttachmentsFilePath.minus(observationAttachmentsInDb.toSet())

        // Duplicates are kept, so a path found by both a query and a folder scan is listed twice.
        paths.apply {
          addAll(oldObservationAttachmentsPaths)
          addAll(oldNotesAttachmentsPaths)
          addAll(notesAttachmentsFilePathsToBeRemoved)
          addAll(observationAttachmentsFilePathsToBeRemoved)
        }

        // Stops here so no worker is enqueued when nothing needs deleting.
        if (paths.isEmpty()) {
          return@launch
        }

        // Converted to an array because work Data accepts String arrays but not lists.
        val attachmentPaths: Array<out String> = paths.toTypedArray()

        val workData = workDataOf(
          "KEY_ATTACHMENT_PATHS" to attachmentPaths
        )

        // A failed run is retried with linear backoff starting at 10 seconds.
        val deleteOldObservationAttachmentsWorker =
          OneTimeWorkRequestBuilder<ExpiredObservationAttachmentsDeleteWorker>()
            .setInputData(workData)
            .setBackoffCriteria(
              BackoffPolicy.LINEAR, 10000,
              TimeUnit.MILLISECONDS
            ).apply {
              // The expedited request is made only on Android 12 and newer; past the quota, the
              // job runs as ordinary work.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
              }
            }
            .build()

        // With KEEP, a second enqueue under the same name is ignored while the first job is
        // unfinished.
        val uniqueWorkName = DateUtils.currentEpochSeconds().toString()
        workManager.beginUniqueWork(
          uniqueWorkName,
          ExistingWorkPolicy.KEEP,
          deleteOldObservationAttachmentsWorker
        ).enqueue()
      }
    } catch (e: Exception) {
      // Cancels the scope's context, so a failed launch leaves nothing running on it.
      coroutineScope.coroutineContext.cancel()
    }
  }
}

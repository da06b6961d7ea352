/*
 * Defines a sync handler that holds a context, an upload repository and a scope factory, and whose
 * execute does nothing. It also nests a sealed Submission type with one project variant.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.repositories.lxp.IFileUploadRepository

class FileUploadHandler(
  val applicationContext: Context,
  val fileUploadRepository: IFileUploadRepository,
  val coroutineUtils: CoroutineScopeFactory
) : AbstractSyncHandler() {
  override fun execute(appAnalytics: AppAnalytics) {
    // This handler reports no analytics.
  }

  sealed class Submission {
    /**
     * Only submissionId may be null.
     */
    data class ProjectSubmission(
      val projectId: String,
      val submissionType: String,
      val submissionId: String?
    ): Submission()
  }
}

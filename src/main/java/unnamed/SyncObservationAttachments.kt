/*
 * For each observation the repository returns for this user and portal, loads that observation's
 * attachments and, when any exist, passes their ids back to the repository to save.
 */
package unnamed

import kotlinx.coroutines.Dispatchers

class SyncObservationAttachments(
    private val userId: Long,
    private val repository: ObservationRepositoryImpl,
    private val portal: String
) {
    suspend operator fun invoke() {
        val io = Dispatchers.IO
        val observations = this.repository.setNoteText(this.userId, this.portal, io)
        val iterator = observations.iterator()
        while (iterator.hasNext()) {
            val observationId = iterator.next().observationId
            // The lookup key joins user, observation and portal with underscores, so user 7,
            // observation 42 and portal "p1" give "7_42_p1".
            val identifier = "${this.userId}_${observationId}_${this.portal}"
            val attachments = ObservationRepository2.RepositoryDefaults.loadAttachmentsWithIo(this.repository, identifier)
            // Observations without attachments are skipped, so saveAttachmentsWithIo is never
            // called with an empty list.
            if (attachments.isNotEmpty()) {
                val ids = attachments.map { it.id }
                ObservationRepository2.RepositoryDefaults.saveAttachmentsWithIo(this.repository, ids)
            }
        }
    }
}

/*
 * Suspends until the repository's boolean task for the stored name returns.
 */
package unnamed

class MeetingSuspendAction(
    private val repository: MeetingRepository,
    private val name: String
) {
    suspend operator fun invoke(): Boolean? {
        return repository.awaitBooleanTask(name)
    }
}

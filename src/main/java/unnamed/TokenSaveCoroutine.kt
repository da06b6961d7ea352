/*
 * Archives all check-ins through the fragment's view model using the token, and does nothing when
 * the token is null.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TokenSaveCoroutine(
    val token: String?,
    val repository: ParticipantCheckInsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val token2 = token ?: return
        repository.viewModel.archiveAllCheckIns(token2)
    }
}

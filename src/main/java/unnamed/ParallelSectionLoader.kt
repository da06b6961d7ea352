package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import androidx.lifecycle.viewModelScope

/**
 * Loads several data sections of a page concurrently and waits for all of them.
 *
 * The cached page and the related data are loaded in the view model's scope. The optional
 * loads run in the calling scope and, where enabled, start further loads in the view model's scope.
 */
class ParallelSectionLoader(
    private val repository: AttachmentViewModel,
    private val useCache: Boolean,
    private val withImages: Boolean,
    private val withComments: Boolean,
    private val pageId: Int,
    private val trackViews: Boolean,
    private val trackLikes: Boolean,
    private val trackShares: Boolean,
) {

    suspend fun CoroutineScope.load() {
        // Launch independent async operations concurrently
        val cacheDeferred = repository.viewModelScope.async { CachedPageLoader(repository, useCache) }

        val pageIdText = pageId.toString()
        val relatedDataDeferred =
            repository.viewModelScope.async { GoalTaskTargetLoader(repository, withComments, withImages, pageIdText) }

        // Child of the calling scope; when trackViews is set it waits for the inner load.
        val viewsDeferred = async {
            if (trackViews) {
                repository.viewModelScope.async { AttachmentsLoader(repository, pageId) }.await()
            }
        }

        val likesDeferred = async {
            if (trackLikes) {
                val likesPageId = pageId.toString()
                repository.viewModelScope.async {
                    SuccessDescriptorsLoader(repository, pageId = likesPageId)
                }.await()
            }
        }
        val sharesDeferred = async {
            if (trackShares) {
                repository.goalComments = repository.observeGoalComments(pageId)
            }
        }

        // Awaited in fixed order; the first failure is rethrown here and the deferreds after it
        // are not awaited.
        cacheDeferred.await()
        relatedDataDeferred.await()
        viewsDeferred.await()
        likesDeferred.await()
        sharesDeferred.await()
    }
}

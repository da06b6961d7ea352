/*
 * Runs one of two callbacks, picked by the kind fixed at construction. Kind 0 casts the target to
 * CheckInsReviewFragment and refills its topic adapter from the argument list, then returns Unit.
 * Any other kind completes the target deferred with the argument, read as an ActionResult, and
 * returns the repository call's result.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CheckInsReviewFragment
import com.zalnovik.learning.lxp.downloads.GalaxyDownloadFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.repositories.TrainingActionsRepository
import kotlinx.coroutines.CompletableDeferred

class CheckInsActionHandler(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? { when (kind) {
                0 -> {
                    // setItems is called with null first and then with the argument, which may
                    // itself be null.
                    val u = (target as CheckInsReviewFragment).addTopicAdapter
                    (u.value as AddTopicAdapter).setItems(null)
                    (u.value as AddTopicAdapter).setItems(p1 as List<TopicRoleModel>?)
                }

                // Its kind 1, a downloaded smart card's tap, is DownloadSmartCardClickHandler.
                else -> { val result = p1 as ActionResult
                    // Returns at once and skips the Unit return below; a target that is not a
                    // CompletableDeferred fails the cast.
                    return TrainingActionsRepository.completeDeferred(target as CompletableDeferred<*>, result)

                }
            }
        return Unit
    }
}

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.zalnovik.learning.models.lxp.detailviewmodel.DetailViewApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType
import com.zalnovik.learning.models.lxp.detailviewmodel.getSmartCardModel
import com.zalnovik.learning.models.lxp.journey.BadgeModel

/**
 * Takes a list of SmartCardModel and returns the same list with the canAccessLockedCard property updated
 */
fun List<SmartCardModel>?.updateLockedCards(): List<SmartCardModel> {
    // Null and empty input both give an empty list. The card objects are updated in place, and the
    // original list is returned.
    return this?.ifEmpty { null }?.let { cards ->
        cards.toMutableList().let { mutableCards ->
            var canAccessNext = true
            mutableCards.forEachIndexed { index, smartCardModel ->
                if (smartCardModel.isLocked) {
                    // A locked card is reachable if it is first, completed, or every earlier
                    // required card is completed.
                    mutableCards[index].canAccessLockedCard = index == 0 || smartCardModel.isCompleted || canAccessNext
                }
                // The flag is cleared after the check, so the first incomplete required card stays
                // reachable. Locked cards after it are blocked unless completed. A null isOptional
                // counts as required.
                if (canAccessNext && smartCardModel.isOptional != true && !smartCardModel.isCompleted) {
                    canAccessNext = false
                }
            }
            cards
        }
    } ?: emptyList()
}

/**
 * Determines if pathway badge is earned based on completion and quiz status
 */
fun SmartCardModel.isPathwayBadgeEarned(): Boolean {
    val badge = badgeModel ?: return false
    if (smartCardType != SmartCardType.PathwayCard || packSmartCards.isNullOrEmpty()) return false

    // When allQuizzesAnswered is null or false, completion alone decides.
    return if (badge.allQuizzesAnswered == true) {
        val quizCards = mutableListOf<SmartCardModel>()
        if (smartCardType == SmartCardType.PathwayCard && !packSmartCards.isNullOrEmpty()) {
            quizCards.addAll(packSmartCards ?: emptyList())
        }
        // A quiz with a null passed value does not count as failed.
        quizCards.filter { it.smartCardType == SmartCardType.QuizCard }
            .filter { it.quizDetails?.passed == false }
            .let { failedQuizzes ->
                isCompleted && failedQuizzes.isEmpty()
            }
    } else {
        isCompleted
    }
}

/**
 * Checks if all required (non-optional) cards are completed
 */
fun allRequiredCompleted(allCards: List<SmartCardModel>): Boolean {
    // With no required cards this returns true from the function.
    return allCards.filter { it.isOptional != true }
        .ifEmpty { return true }
        .all { it.isCompleted }
}

/**
 * Checks if a badge represents full score given the score
 */
fun BadgeModel.isFullScoreBadge(score: Int): Boolean {
    // Passing quizzes only matters once every quiz is answered.
    val linkedQuizzesPassed = this.allQuizzesAnswered != true || this.isAllQuizPassed
    return score == 100 && linkedQuizzesPassed
}

/**
 * Returns true for a missing card or for one that is unavailable or locked for the user
 */
fun isCardVisible(smartCard: SmartCardModel?): Boolean {
    return smartCard == null || smartCard.isUnavailable(false) || smartCard.isLockedForUser()
}

/**
 * Returns a SmartCardModel with badge and locked card rules applied
 */
suspend fun DetailViewApiModel.loadSmartCardWithBadge(activeCard: Long, currentLocale: String): SmartCardModel {
    val smartCardModel = getSmartCardModel(true, activeCard, currentLocale)
    // A missing badge stays null.
    val badgeModel = smartCardModel.badgeModel?.copy(
        isAllQuizPassed = smartCardModel.isPathwayBadgeEarned()
    )
    return smartCardModel.copy(
        packSmartCards = smartCardModel.packSmartCards.updateLockedCards(),
        badgeModel = badgeModel,
    )
}

/**
 * Rotates a Modifier around the Z axis
 */
fun Modifier.withRotation(rotation: Float): Modifier =
    if (rotation != 0f) {
        // A zero rotation returns the receiver, so no graphics layer is added.
        graphicsLayer(
            rotationZ = rotation,
        )
    } else {
        this
    }

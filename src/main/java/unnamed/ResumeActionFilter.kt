package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.CardSupportedAction
import java.util.function.Predicate

/**
 * Matches a card's start and resume actions (SmartCardResumeUpdater replaces them with one Resume).
 */
class ResumeActionFilter : Predicate<CardSupportedAction> {
    override fun test(action: CardSupportedAction): Boolean =
        action.cardAction == CardAction.StartLearning || action.cardAction == CardAction.ResumeLearning

    /** The same test as a function (PathwayStartLearningCoroutine's removeIf). */
    operator fun invoke(action: CardSupportedAction): Boolean = test(action)
}

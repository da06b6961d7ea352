/*
 * Returns true only for a CardSupportedAction whose card action is StartLearning. Any other
 * argument type makes the cast throw ClassCastException.
 */
package unnamed;

import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction;
import com.zalnovik.learning.models.lxp.detailviewmodel.CardSupportedAction;

import kotlin.jvm.functions.Function1;

public final class StartLearningPredicate implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((CardSupportedAction) obj).getCardAction() == CardAction.StartLearning);
    }
}

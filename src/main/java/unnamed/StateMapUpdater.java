/*
 * Records one selected answer for a question in the view model's card state flow, replacing any
 * earlier state stored for that question.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateMapUpdater implements Function2 {
    public final LxpQuizCardViewModel viewModel;

    public StateMapUpdater(LxpQuizCardViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Long questionId = (Long) firstArg;
        Long answerId = (Long) secondArg;
        // Both ids must be non-null; getClass() throws NullPointerException otherwise.
        questionId.getClass();
        answerId.getClass();

        MutableStateFlow stateFlow = viewModel.cardStatesFlow;
        Map<Long, AnswerState> currentMap = (Map<Long, AnswerState>) stateFlow.getValue();
        Map<Long, AnswerState> mutableCopy = MapsKt.toMutableMap(currentMap);

        // The new state holds only this answer id, so a previous selection for the question is
        // discarded, not added to.
        Pair<Long, AnswerState> updatePair = TuplesKt.to(
                questionId,
                new AnswerState(SetsKt.mutableSetOf(answerId), true)
        );
        mutableCopy.put(updatePair.getFirst(), updatePair.getSecond());

        // A new HashMap is published instead of the map read from the flow, so the previous value
        // is never modified.
        stateFlow.setValue(new HashMap<>(mutableCopy));
        return Unit.INSTANCE;
    }
}

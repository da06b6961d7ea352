/*
 * Composable callback that captures every argument of SubmissionSectionKt.renderSubmissionCard.
 * Each time it is invoked with a MutableSession, it renders the submission card again with the
 * stored values and returns Unit.
 */
package unnamed;

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class SmartCardLambda implements Function2 {
    public final SmartCardModel model;
    public final Function1 onEvent;
    public final Function1 onDismiss;
    public final Function1 onAction;
    public final Function1 onSelect;
    public final SingleFlightLock viewState;
    public final androidx.compose.ui.d.a modifier;
    public final StateFlow statusFlow;
    public final Function0 onRetry;
    public final StateFlow stateFlow;
    public final Function2 content;


    /**
     * Stores the model, the four Function1 handlers, the view state, the modifier, both
     * StateFlows, the retry callback and the content slot in final fields, so later calls reuse
     * them.
     */
    public SmartCardLambda(SmartCardModel model, Function1 onEvent, Function1 onDismiss, Function1 onAction, Function1 onSelect, SingleFlightLock viewState, androidx.compose.ui.d.a modifier, StateFlow statusFlow, Function0 onRetry,
                           StateFlow stateFlow, Function2 content, int changed) {
        super();
        this.model = model;
        this.onEvent = onEvent;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.viewState = viewState;
        this.modifier = modifier;
        this.statusFlow = statusFlow;
        this.onRetry = onRetry;
        this.stateFlow = stateFlow;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession session = (MutableSession)obj;
        // The changed flags come from BitFlagsKt.interleaveBits(0x1) on each call, not from a
        // value captured at construction.
        int changedFlags = BitFlagsKt.interleaveBits(0x1);
        StateFlow stateFlow = this.stateFlow;
        Function2 content = this.content;
        // Arguments follow renderSubmissionCard's positional parameter order, with the session and
        // the flags appended last.
        SubmissionSectionKt.renderSubmissionCard(this.model, this.onEvent, this.onDismiss,  this.onAction, this.onSelect, this.viewState, this.modifier, this.statusFlow, this.onRetry, stateFlow, content, session, changedFlags);
        return Unit.INSTANCE;    }
}

/*
 * Compose restart lambda: when invoked with a composer it calls
 * CheckInConversationScreenKt.ConversationHeader again with the modifier, conversation and view
 * model it captured. It passes the captured flags with their lowest bit set. The second argument
 * is unboxed but its value is not used.
 */
package unnamed;

import com.zalnovik.learning.models.checkIns.ConversationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ConversationComposeLambda implements Function2 {
    public final androidx.compose.ui.d.a modifier;
    public final ConversationModel conversation;
    public final CheckInsSearchViewModel callbacks;
    public final int flags;


    public ConversationComposeLambda(androidx.compose.ui.d.a modifier, ConversationModel conversation, CheckInsSearchViewModel callbacks, int i) {
        this.modifier = modifier;
        this.conversation = conversation;
        this.callbacks = callbacks;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MutableSession composer = (MutableSession) obj;
        ((Integer) obj2).intValue();
        // ORing in 1 before updateChangedFlags turns bit 0 on, so captured flags of 6 become 7
        // before they are normalised.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        androidx.compose.ui.d.a modifier = this.modifier;
        ConversationModel conversation = this.conversation;
        CheckInsSearchViewModel callbacks = this.callbacks;

        CheckInConversationScreenKt.ConversationHeader(modifier, conversation, callbacks, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * A restart lambda that calls SearchScreenKtKt.ResultsContent again with the captured state,
 * config and callback. It recomputes the changed flags from the captured int, and the int it
 * receives is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ResultsContentRestartLambda implements Function2 {

    public final Function1 callback;
    public final int changedFlags;
    public final ChannelDetailViewModel state;
    public final ProviderLearningSearchViewModel config;

    public ResultsContentRestartLambda(ChannelDetailViewModel state, ProviderLearningSearchViewModel config, Function1 callback, int changedFlags) {
        this.state = state;
        this.config = config;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object session, Object changed) {
        Composer session0 = (Composer) session;
        ((Integer) changed).intValue();
        // Bit 0 is set before updateChangedFlags runs. For example, a captured value of 0x6 goes
        // in as 0x7.
        int changed0 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SearchScreenKtKt.ResultsContent(this.state, this.config, this.callback, session0, changed0);
        return Unit.INSTANCE;
    }

}

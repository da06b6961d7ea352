/*
 * Composable callback that re-invokes ResultsCountHeader with the two view models and the change
 * value captured at construction, ignoring the value of its second argument.
 */
package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScheduledCallback implements Function2 {
    public final SearchViewModel $appliedChips;
    public final ChannelListViewModel $searchResponse;
    public final int $$changed;

    public ScheduledCallback(SearchViewModel searchViewModel, ChannelListViewModel channelListViewModel, int changed, int unused) {
        this.$appliedChips = searchViewModel;
        this.$searchResponse = channelListViewModel;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags passed on come from the constant 1, not from the incoming argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ChannelSearchScreenKt.ResultsCountHeader(this.$appliedChips, this.$searchResponse, this.$$changed, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

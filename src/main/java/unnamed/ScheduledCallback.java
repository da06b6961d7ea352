package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Function2 callback that renders ResultsCountHeader from the two captured view models and the
 * captured change flags. The fourth constructor argument is not stored.
 */
public final class ScheduledCallback implements Function2 {
    public final SearchViewModel $appliedChips;
    public final ChannelListViewModel $searchResponse;
    public final int $$changed;

    public ScheduledCallback(SearchViewModel searchViewModel, ChannelListViewModel channelListViewModel, int n, int n2) {
        this.$appliedChips = searchViewModel;
        this.$searchResponse = channelListViewModel;
        this.$$changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        ChannelSearchScreenKt.ResultsCountHeader(this.$appliedChips, this.$searchResponse, this.$$changed, composer, n);
        return Unit.INSTANCE;
    }
}

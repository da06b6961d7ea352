/*
 * Recomposes the channel detail's EmptyState: invoke receives the Composer and an Int it ignores,
 * then calls EmptyState again with the same view model and the stored changed flags, with bit 1
 * set and passed through updateChangedFlags.
 */
package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChannelDetailEmptyStateRecomposer implements Function2 {
    public final ChannelDetailViewModel viewModel;
    public final int changed;

    public ChannelDetailEmptyStateRecomposer(ChannelDetailViewModel channelViewModel, int i) {
        this.viewModel = channelViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        ChannelDetailScreensKtKt.EmptyState(this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

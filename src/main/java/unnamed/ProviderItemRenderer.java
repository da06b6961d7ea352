/*
 * A two-argument function used to re-run a composable for one provider item. It captures the item,
 * the callbacks, the context, the lock and the changed flags. When invoked, it calls
 * DiscoverScreenKt.providerItem again with those values and the session passed in.
 */
package unnamed;

import android.content.Context;

import com.zalnovik.learning.models.lxp.common.ProviderItemUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProviderItemRenderer implements Function2 {
    public final ProviderItemUiModel item;
    public final ChannelCallbacks callbacks;
    public final Context context;
    public final SingleFlightLock lock;
    public final int changed;

    public ProviderItemRenderer(ProviderItemUiModel providerItemUiModel, ChannelCallbacks channelCallbacks, Context context, SingleFlightLock singleFlightLock, int i) {
        this.item = providerItemUiModel;
        this.callbacks = channelCallbacks;
        this.context = context;
        this.lock = singleFlightLock;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableSession mutableSession = (MutableSession) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of the captured flags is set before updateChangedFlags adjusts them for
        // the new call.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DiscoverScreenKt.providerItem(this.item, this.callbacks, this.context, this.lock, mutableSession, i);
        return Unit.INSTANCE;
    }
}

/*
 * Composable body that wraps a channel list in a pull-to-refresh container. It pads the root
 * modifier and reads the loading flag as the refreshing state. It remembers one refresh callback
 * and passes every captured value to a ChannelListBody content lambda.
 */
package unnamed;

import android.content.Context;

import com.zalnovik.learning.models.lxp.ChannelItemUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ChannelListContent implements Function2 {

    public final ContentPadding modifier;
    public final RefreshState refreshState;
    public final MutableValue<Boolean> isLoading;
    public final ItemSource<ChannelItemUiModel> items;
    public final CarousalsViewAllViewModel onItemClick;
    public final Context context;
    public final ChannelCallbacks router;
    public final DiscoverViewModel navigationCallback;
    public final String title;
    public final String subtitle;
    public final boolean isEnabled;

    public ChannelListContent(ContentPadding paddingValues, RefreshState refreshState, MutableValue mutableState, ItemSource items, CarousalsViewAllViewModel discoverViewModel2, Context context, ChannelCallbacks channelCallbacks, DiscoverViewModel discoverViewModel, String title, String subtitle, boolean isEnabled) {
        this.modifier = paddingValues;
        this.refreshState = refreshState;
        this.isLoading = mutableState;
        this.items = items;
        this.onItemClick = discoverViewModel2;
        this.context = context;
        this.router = channelCallbacks;
        this.navigationCallback = discoverViewModel;
        this.title = title;
        this.subtitle = subtitle;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        // Work is skipped only when the low two bits of the changed mask equal 2 and the composer
        // allows skipping. For example, mask 6 (binary 110) has low bits 2, so a skipping composer
        // jumps to the group end, while mask 7 always renders.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
            ContentPadding paddingValues = this.modifier;
            androidx.compose.ui.d paddedModifier = androidx.compose.foundation.layout.e.e(androidx.compose.ui.d.a.a, paddingValues).s(androidx.compose.foundation.layout.f.c);
            MutableValue<Boolean> mutableState = this.isLoading;
            boolean refreshing = mutableState.getValue().booleanValue();
            ContentAlignment alignment = Alignment4.Companion.topCenter;
            composer.startGroup(-885652898);
            // The first pass sees the EMPTY sentinel, so it builds a SwitchableCallback2 over the
            // loading state and stores it. Later passes reuse the stored callback, so the
            // container gets the same object each time.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposeContext.Companion.EMPTY) {
                remembered = new SwitchableCallback2(mutableState, 0);
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            composer.endGroup();
            ComposableBlock content = ComposableLambdaKt.composableLambda(composer, 2093158173, true, new ChannelListBody(items, onItemClick, context, router, navigationCallback, title, subtitle, isEnabled, paddingValues, mutableState));
            // refreshing is read from isLoading during this pass, so each recomposition passes its
            // current value.
            PullRefreshContainer.render(refreshing, function0, paddedModifier, refreshState, alignment, null, content, composer, 1597488, 32);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable body that lays out a pull-to-refresh container around a course list. Each invocation
 * either composes or, when the low two bits of the changed mask are 2 and the composer is active,
 * only invalidates. Composing reads the refreshing flag from isVisibleState and keeps one refresh
 * callback in the composer's slot storage. It then hands all captured fields to
 * CourseListContentLambda as the refreshable content.
 */
package unnamed;

import android.content.Context;

import com.zalnovik.learning.models.lxp.common.UserItemUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class CourseContentLambda implements Function2 {
    public final PaddingValues contentPadding;
    public final FloatStateHolder colors;
    public final MutableState3<Boolean> isVisibleState;
    public final LazyListState<UserItemUiModel> userItems;
    public final CarousalsViewAllViewModel callbacks;
    public final String title;
    public final DiscoverViewModel dispatcher;
    public final CoroutineScope scope;
    public final SingleFlightLock navigator;
    public final Context context;
    public final boolean enabled;

    public CourseContentLambda(PaddingValues contentPadding,
                               FloatStateHolder colors, MutableState3 isVisibleState,
                               LazyListState userItems, CarousalsViewAllViewModel callbacks,
                               Context context, DiscoverViewModel dispatcher, String title,
                               CoroutineScope scope, SingleFlightLock navigator, boolean enabled) {
        this.contentPadding = contentPadding;
        this.colors = colors;
        this.isVisibleState = isVisibleState;
        this.userItems = userItems;
        this.callbacks = callbacks;
        this.context = context;
        this.dispatcher = dispatcher;
        this.title = title;
        this.scope = scope;
        this.navigator = navigator;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        MutableSession $composer = (MutableSession) composer;
        int $changed = ((Number) changed).intValue();
        // Example: changed 2 with an active composer goes to the else branch, while changed 0, or
        // any value whose low two bits are not 2, composes.
        if ((($changed & 3) != 2 || !$composer.isActive())) {
            // The modifier chain takes contentPadding as its first input.
            androidx.compose.ui.d modifier = androidx.compose.foundation.layout.e.e(androidx.compose.ui.d.a.a, this.contentPadding)
                    .s(androidx.compose.foundation.layout.f.c);

            final MutableState3<Boolean> isVisibleState = this.isVisibleState;

            // Read on every composition, so the first PullToRefresh argument follows the current
            // value of isVisibleState.
            boolean isRefreshing = isVisibleState.getValue().booleanValue();
            final Alignment3 alignment = Alignment4.Presets.defaultAlignment;
            // The setIndex, getCurrent, setValue and reset calls bracket the cached-callback
            // lookup and must stay in this order.
            $composer.setIndex(-346531600);
            // The refresh callback is created once and kept by the composer
            Object currentValue = $composer.getCurrent();
            // EMPTY marks an unfilled slot, so the callback, which captures isVisibleState, is
            // built only on the first composition and reused afterwards.
            if (currentValue == MutableSession.EmptyHolder.EMPTY) {
                currentValue = new ActivityPluginLambda(isVisibleState, 1);
                $composer.setValue(currentValue);
            }
            Function0 onRefresh = (Function0) currentValue;
            $composer.reset();

            // Fields are copied into final locals before being captured by the content lambda.
            final LazyListState<UserItemUiModel> userItems = this.userItems;
            final String title = this.title;
            final PaddingValues contentPadding = this.contentPadding;
            final CarousalsViewAllViewModel callbacks = this.callbacks;
            final Context context = this.context;
            final DiscoverViewModel dispatcher = this.dispatcher;
            final CoroutineScope scope = this.scope;
            final SingleFlightLock navigator = this.navigator;
            final boolean enabled = this.enabled;

            // 1515085525 is the key argument and true the tracked argument of composableLambda.
            ComposableLambda content = ComposableLambdaKt.composableLambda($composer, 1515085525, true, new CourseListContentLambda(userItems, callbacks, context, dispatcher, title, scope, navigator, enabled, contentPadding, isVisibleState));

            // The two trailing integers are passed through unchanged, and null fills the sixth
            // parameter.
            PullToRefreshKt.PullToRefresh(
                    isRefreshing,
                    onRefresh,
                    modifier,
                    this.colors,
                    alignment,
                    null,
                    content,
                    $composer,
                    1597488,
                    32);
        } else {
            $composer.invalidate();
        }
        return Unit.INSTANCE;
    }
}

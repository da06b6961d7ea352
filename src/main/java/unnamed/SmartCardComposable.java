/*
 * Renders a paged list of smart cards inside PullToRefresh. Each pass remembers the view model's
 * carousel flow and turns it into a paging object. Two keyed effects follow:
 * SmartCardPagingReloader is keyed on the connectivity value, and SmartCardRefreshLambda is keyed
 * on the refreshing flag. The code works out whether the first load is still running with no
 * items, then hands everything to SmartCardRefreshContent. Every remembered value follows one
 * pattern: setIndex opens a group, getCurrent is compared with EMPTY or changed keys are checked,
 * setValue stores any new value, and reset closes the group.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zalnovik.learning.R$string;
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.paging.LoadState;

public final class SmartCardComposable implements Function2 {
    public final PaddingValues padding;
    public final Function1<SmartCardModel, Unit> onCardClick;
    public final ChannelCallbacks navigator;
    public final String label;
    public final CarousalsViewAllViewModel viewModel;

    public SmartCardComposable(final CarousalsViewAllViewModel viewModel, final PaddingValues padding, final String label, final Function1<? super SmartCardModel, Unit> onCardClick, final ChannelCallbacks navigator) {
        this.viewModel = viewModel;
        this.padding = padding;
        this.label = label;
        this.onCardClick = (Function1<SmartCardModel, Unit>)onCardClick;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final MutableSession mutableSession = (MutableSession)o;
        // When the low two bits of the flags are exactly 2 and isActive() is true, only
        // invalidate() runs. For example, flags 6 (binary 110) give 2 and can take that path,
        // while flags 5 give 1 and always render.
        if ((((Number)o2).intValue() & 0x3) == 0x2 && mutableSession.isActive()) {
            mutableSession.invalidate();
        }
        else {
            final Context context = (Context)mutableSession.resolve(AndroidCompositionLocals_androidKt.b_3);
            final String string = StringResources_androidKt.stringResource(R$string.loading, mutableSession, 0);
            mutableSession.setIndex(2069875372);
            Object current;
            // The flow is stored once, so later passes reuse the same flow object instead of
            // reading the view model field again.
            if ((current = mutableSession.getCurrent()) == MutableSession.EmptyHolder.EMPTY) {
                current = this.viewModel.smartCardCarouselFlow;
                mutableSession.setValue(current);
            }
            final Flow flow = (Flow)current;
            mutableSession.reset();
            final LazyListState create = CacheFactory.create(flow, mutableSession);
            final MutableState3 collectAsState = CollectAsState.collectAsState(this.viewModel.networkConnectivityLiveData, mutableSession);
            final Boolean b = (Boolean)collectAsState.getValue();
            mutableSession.setIndex(2069884219);
            // The reloader is rebuilt when the connectivity state or the paging object changes;
            // the non-short-circuit | makes both checks run on every pass.
            final boolean changed = mutableSession.contains(collectAsState);
            final boolean changedItems = mutableSession.containsItem(create);
            Object current2 = mutableSession.getCurrent();
            if ((changed | changedItems) || current2 == MutableSession.EmptyHolder.EMPTY) {
                current2 = new SmartCardPagingReloader(create, collectAsState, null);
                mutableSession.setValue(current2);
            }
            mutableSession.reset();
            // The reloader is passed as a keyed effect with the connectivity value b as its key.
            RememberUtilsKt.rememberCoroutineKeyed1(mutableSession, b, (Function2)current2);
            final CombinedLoadStates loadStates = create.getLoadStates();
            mutableSession.setIndex(2069896945);
            final boolean changed2 = mutableSession.contains(loadStates);
            Object current3 = mutableSession.getCurrent();
            if (changed2 || current3 == MutableSession.EmptyHolder.EMPTY) {
                // True only while the refresh state is Loading and no items exist yet. For
                // example, a refresh with 20 items loaded gives false, so this flag marks the
                // initial empty load; it is recomputed only when the load states change.
                current3 = (create.getLoadStates().refresh instanceof LoadState.Loading && create.getItemCount() == 0);
                mutableSession.setValue(current3);
            }
            final boolean booleanValue = (Boolean)current3;
            mutableSession.reset();
            mutableSession.setIndex(2069904772);
            Object current4;
            if ((current4 = mutableSession.getCurrent()) == MutableSession.EmptyHolder.EMPTY) {
                // The refreshing flag starts false and keeps its state for the life of the slot;
                // PullToRefresh, DataSupplier, SmartCardRefreshLambda and SmartCardRefreshContent
                // all receive it.
                current4 = SnapshotStateUtilKt.mutableStateOf(Boolean.FALSE);
                mutableSession.setValue(current4);
            }
            final MutableState3 mutableState = (MutableState3)current4;
            mutableSession.reset();
            final FloatStateHolder rememberPullToRefreshState = PullToRefreshKt.rememberPullToRefreshState(mutableSession);
            final Boolean b2 = (Boolean)mutableState.getValue();
            // getClass() only forces a null check on the stored value before it becomes the effect
            // key.
            b2.getClass();
            mutableSession.setIndex(2069910158);
            // The refresh lambda is rebuilt only when the paging object changes, while its effect
            // is keyed on the refreshing flag b2.
            final boolean changed3 = mutableSession.containsItem(create);
            Object current5 = mutableSession.getCurrent();
            if (changed3 || current5 == MutableSession.EmptyHolder.EMPTY) {
                current5 = new SmartCardRefreshLambda(create, mutableState, null);
                mutableSession.setValue(current5);
            }
            mutableSession.reset();
            RememberUtilsKt.rememberCoroutineKeyed1(mutableSession, b2, (Function2)current5);
            // The caller's padding is handed to e.e first, and the chained result then goes
            // through scaleForTablet.
            final androidx.compose.ui.d modifier = ResponsiveLayoutKt.scaleForTablet(mutableSession,
                    androidx.compose.foundation.layout.e.e(androidx.compose.ui.d.a.a, this.padding)
                    .s(androidx.compose.foundation.layout.f.c));
            final boolean booleanValue2 = (Boolean)mutableState.getValue();
            mutableSession.setIndex(2069920825);
            Object current6;
            // Created once for the slot and passed to PullToRefresh as its Function0 argument.
            if ((current6 = mutableSession.getCurrent()) == MutableSession.EmptyHolder.EMPTY) {
                current6 = new DataSupplier(mutableState, 0);
                mutableSession.setValue(current6);
            }
            mutableSession.reset();
            // The content lambda captures the paging object, label, context, click callback, view
            // model, navigator, loading text, initial-empty flag, padding and refreshing state, so
            // the list is drawn inside it.
            PullToRefreshKt.PullToRefresh(booleanValue2, (Function0)current6, modifier, rememberPullToRefreshState, null, null, ComposableLambdaKt.composableLambda(mutableSession, 1911302860, true, new SmartCardRefreshContent(create, this.label, context, this.onCardClick, this.viewModel, this.navigator, string, booleanValue, this.padding, mutableState)), mutableSession, 1572912, 48);
        }
        return Unit.INSTANCE;
    }
}

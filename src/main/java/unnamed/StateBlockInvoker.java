/*
 * Compose restart block that calls StateBlockScreen.content again with a content function and the
 * three view models it captured at creation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StateBlockInvoker implements Function2 {
    public final Function4 content;
    public final ChannelListViewModel2 channelListViewModel;
    public final SharedViewModel sharedViewModel;
    /**
     * The SearchViewModel is stored under the name manager and is passed second, right after
     * content.
     */
    public final SearchViewModel manager;

    public StateBlockInvoker(Function4 function4, SearchViewModel searchViewModel, ChannelListViewModel2 channelListViewModel2, SharedViewModel sharedViewModel, int changedFlags) {
        this.content = function4;
        this.manager = searchViewModel;
        this.channelListViewModel = channelListViewModel2;
        this.sharedViewModel = sharedViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Always passes updateChangedFlags(1); the runtime's changed argument and the
        // constructor's changedFlags are not used.
        StateBlockScreen.content(this.content, this.manager, this.channelListViewModel, this.sharedViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

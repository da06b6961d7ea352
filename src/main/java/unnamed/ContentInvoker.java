/*
 * Compose restart block that calls ProviderLearningSearchScreen.content again with the state, list
 * state, text and callback it captured. The runtime can then recompose that scope by itself.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentInvoker implements Function2 {
    /**
     * Changed flags from the original call. They are ORed with 1 and run through
     * updateChangedFlags on every restart.
     */
    public final int changedFlags;
    public final Function1 callback;
    public final ProviderLearningSearchState state;
    public final String text;
    public final LazyListState listState;

    public ContentInvoker(ProviderLearningSearchState state, LazyListState listState, String text, Function1 callback, int changedFlags) {
        this.state = state;
        this.listState = listState;
        this.text = text;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        ProviderLearningSearchScreen.content(this.state, this.listState, this.text, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

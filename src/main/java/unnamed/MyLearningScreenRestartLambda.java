/*
 * Holds the four arguments of one MyLearningScreen call. When invoked with a composer, it calls
 * MyLearningScreen again with those same arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MyLearningScreenRestartLambda implements Function2 {
    public final MyLearningViewModel viewModel;
    public final NavigationHolder callback;
    public final SharedViewModel source;
    public final MainActivityViewModel model;

    public MyLearningScreenRestartLambda(MyLearningViewModel viewModel, NavigationHolder callback, SharedViewModel source, MainActivityViewModel model, int flags) {
        this.viewModel = viewModel;
        this.callback = callback;
        this.source = source;
        this.model = model;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer session = (androidx.compose.runtime.Composer)p1;
        ((Integer)p2).intValue();
        // The changed mask passed on is derived from the constant 1 through updateChangedFlags;
        // the second argument is unboxed but its value is not used.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NavigationHolder callback = this.callback;
        SharedViewModel source = this.source;
        MainActivityViewModel model = this.model;
        MyLearningScreenKt.MyLearningScreen(this.viewModel, callback, source, model, session, changed);
        return Unit.INSTANCE;
    }
}

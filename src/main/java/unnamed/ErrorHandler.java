/*
 * Kotlin callback that turns off a view model's search controller when the repository reports it
 * is not synced.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandler implements Function1 {
    public final ScreenSyncRepository state;

    public final ProviderLearningSearchViewModel viewModel;

    public ErrorHandler(ScreenSyncRepository state, ProviderLearningSearchViewModel providerLearningSearchViewModel) {
        this.state = state;
        this.viewModel = providerLearningSearchViewModel;
    }

    @Override
    public final Object invoke(Object th) {
        // The result depends only on isSynced at call time. A synced repository leaves the
        // controller untouched.
        if (!this.state.isSynced()) {
            this.viewModel.searchController.setActive(false);
        }
        return Unit.INSTANCE;
    }
}

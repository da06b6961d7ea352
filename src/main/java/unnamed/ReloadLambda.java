/*
 * Function that ignores its Unit argument and returns the result of fetching metrics for the view
 * model's current user.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReloadLambda implements Function1 {
    public final MainActivityViewModel viewModel;

    public ReloadLambda(MainActivityViewModel vm) {
        viewModel = vm;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = (Unit) obj;
        MainActivityViewModel vm = viewModel;
        // The numeric user id reaches the repository as text, so 42 is sent as "42".
        return vm.getUserMetricsRepository().fetch(String.valueOf(vm.getUser().getId()));
    }
}

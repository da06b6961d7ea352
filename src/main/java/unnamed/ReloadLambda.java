package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReloadLambda implements Function1 {
    public final TrainingViewModel4 viewModel;

    public ReloadLambda(TrainingViewModel4 vm) {
        viewModel = vm;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = (Unit) obj;
        TrainingViewModel4 vm = viewModel;
        return vm.getUserMetricsRepository().fetch(String.valueOf(vm.getUser().getId()));
    }
}

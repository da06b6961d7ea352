package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultStateObserver implements Function1 {
    public final TrainingSearchViewModel viewModel;

    public ResultStateObserver(TrainingSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Only final results reach searchResultsState.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Resource2 resource = (Resource2) obj;
        if (resource != null) {
            ResultStatus2 status = resource.status;
            // Null and any other status are dropped, so the last SUCCESS or ERROR value stays
            // published.
            if (status == ResultStatus2.SUCCESS || status == ResultStatus2.ERROR) {
                this.viewModel.searchResultsState.setValue(resource);
            }
        }
        return Unit.INSTANCE;
    }
}

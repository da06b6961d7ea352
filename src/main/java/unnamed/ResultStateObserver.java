/*
 * Observer that copies a Resource into the view model's search results state only when its status
 * is SUCCESS or ERROR. Any other status, and null, leave the state unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultStateObserver implements Function1 {
    public final SearchModernViewModel viewModel;

    public ResultStateObserver(SearchModernViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        if (resource != null) {
            ResultStatus status = resource.status;
            if (status == ResultStatus.SUCCESS || status == ResultStatus.ERROR) {
                this.viewModel.searchResultsState.setValue(resource);
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * A no-argument callback that raises a loading flag and then publishes a new carousel selection
 * for one API type into the view model's state flow. The selection carries the current time in
 * milliseconds as a string, so calls made in different milliseconds produce different values.
 */
package unnamed;

import com.zalnovik.learning.models.lxp.galaxyConfigurations.CarouselApiType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CarouselSelectionUpdater implements Function0 {
    public final CarousalsViewAllViewModel viewModel;
    public final androidx.compose.runtime.MutableState<Boolean> loadingState;
    public final CarouselApiType apiType;

    public CarouselSelectionUpdater(CarousalsViewAllViewModel viewModel, androidx.compose.runtime.MutableState<Boolean> loadingState, CarouselApiType apiType) {
        this.viewModel = viewModel;
        this.loadingState = loadingState;
        this.apiType = apiType;
    }

    @Override
    public final Object invoke() {
        // The flag is set before the state changes, so it is already true when collectors see the
        // new selection.
        this.loadingState.setValue(Boolean.TRUE);
        MutableStateFlow<ArgsDataState> stateFlow = this.viewModel.getCarouselState();
        // A compare-and-set loop: if another writer replaced the value between the read and the
        // write, it retries. The value read is only the expected value and is never merged into
        // the result.
        while (true) {
            ArgsDataState value = stateFlow.getValue();
            ArgsDataState selection = new ArgsDataState(
                    this.apiType, String.valueOf(System.currentTimeMillis())
            );
            if (stateFlow.compareAndSet(value, selection)) {
                return Unit.INSTANCE;
            }
        }
    }
}

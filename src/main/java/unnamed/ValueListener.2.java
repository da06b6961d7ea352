package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Reverse side of the two-way binding. It copies the field's text into searchInput and does
 * nothing when the view model or the flow is null.
 */
public final class ValueListener implements ChangeListener {
    public final OfflineSearchBinding value;

    public ValueListener(OfflineSearchBinding offlineSearchBinding) {
        this.value = offlineSearchBinding;
    }

    @Override
    public final void pushValue() {
        String text = LabelBinder.getText(this.value.text);
        SearchEmployeeViewModel searchEmployeeViewModel = this.value.viewModel;
        if (searchEmployeeViewModel != null) {
            MutableStateFlow<String> mutableStateFlow = searchEmployeeViewModel.searchInput;
            if (mutableStateFlow != null) {
                mutableStateFlow.setValue(text);
            }
        }
    }
}

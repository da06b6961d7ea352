/*
 * Two-way binding listener for the offline search field: when the text view changes, pushValue
 * copies its text into the bound view model's searchInput flow, and does nothing when no view
 * model or flow is set.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SearchInputTextListener implements InverseBindingListener {
    public final OfflineSearchBinding value;

    public SearchInputTextListener(OfflineSearchBinding offlineSearchBinding) {
        this.value = offlineSearchBinding;
    }

    @Override
    public final void pushValue() {
        // getTextString turns the view's text into a String.
        String text = TextViewBindingAdapter.getTextString(this.value.text);
        SearchEmployeeViewModel searchEmployeeViewModel = this.value.viewModel;
        if (searchEmployeeViewModel != null) {
            MutableStateFlow<String> mutableStateFlow = searchEmployeeViewModel.searchInput;
            if (mutableStateFlow != null) {
                mutableStateFlow.setValue(text);
            }
        }
    }
}

/*
 * Concrete binding that keeps an edit text in sync with the searchInput flow of a
 * SearchEmployeeViewModel. Setting the view model marks bit 2, a change in the observed flow marks
 * bit 1 through onFieldChange, and invalidateAll marks bit 4. executeBindings takes and clears
 * these bits, re-registers the flow and copies its value into the text view. Only on a full
 * invalidation does it also attach the text watcher with listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OfflineSearchBinding extends CreateCheckInsStep1Binding {
    public ValueListener listener;
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linearProgressBar, 2);
        sViewsWithIds.put(R.id.textViewHeading, 3);
        sViewsWithIds.put(R.id.recyclerViewCheckInsUser, 4);
        sViewsWithIds.put(R.id.offlineSearchImage, 5);
        sViewsWithIds.put(R.id.offlineSearchTitle, 6);
        sViewsWithIds.put(R.id.offlineSearchText, 7);
        sViewsWithIds.put(R.id.searchOfflineState, 8);
        sViewsWithIds.put(R.id.buttonContinue, 9);
    }

    /**
     * The views arrive already resolved and go to the superclass in the same order.
     */
    public OfflineSearchBinding(DataBindingComponent dataBindingComponent, View view, MaterialButton buttonContinue,
            LinearProgressIndicator linearProgressBar, AppCompatImageView offlineSearchImage,
            AppCompatTextView textViewHeading, AppCompatTextView offlineSearchTitle,
            RecyclerView recyclerViewCheckInsUser, AppCompatEditText text, Group searchOfflineState,
            AppCompatTextView offlineSearchText) {
        super(dataBindingComponent, view, buttonContinue, linearProgressBar, offlineSearchImage, textViewHeading,
                offlineSearchTitle, recyclerViewCheckInsUser, text, searchOfflineState, offlineSearchText);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchEmployeeViewModel searchEmployeeViewModel = this.viewModel;
        // This stays null when there is no view model or no flow, so the text view is then
        // cleared.
        String str = null;
        // Example: after setViewModel, j is 2 and 2 & 7 is nonzero, so the new view model's flow
        // is registered and read.
        if ((7 & j) != 0) {
            MutableStateFlow<String> mutableStateFlow2;
            if (searchEmployeeViewModel != null) {
                mutableStateFlow2 = searchEmployeeViewModel.searchInput;
            } else {
                mutableStateFlow2 = null;
            }
            // Registers the flow as local field 0, the id that onFieldChange routes to
            // onChangeViewModelSearchInput; the flow is null when there is no view model.
            FlowBindings.updateRegistration(this, 0, mutableStateFlow2);
            if (mutableStateFlow2 != null) {
                str = mutableStateFlow2.getValue();
            }
        }
        if ((j & 7) != 0) {
            TextViewBindingAdapter.setText(this.text, str);
        }
        // The watcher is attached only on bit 4, so setting a view model or a flow update does not
        // attach it again.
        if ((j & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.text, null, null, null, this.listener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        if (i != 0) {
            return false;
        }
        // Field 0 is the searchInput flow registered in executeBindings; any other id is ignored.
        return onChangeViewModelSearchInput((MutableStateFlow) obj, i2);
    }

    private boolean onChangeViewModelSearchInput(MutableStateFlow<String> mutableStateFlow, int i) {
        // Only change id 0 marks bit 1; other ids report no change.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // 90 is the only variable id accepted, used for the view model.
        if (90 != i) {
            return false;
        }
        setViewModel((SearchEmployeeViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(SearchEmployeeViewModel searchEmployeeViewModel) {
        this.viewModel = searchEmployeeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies observers of variable 90 before scheduling the rebind.
        notifyPropertyChanged(90);
        requestRebind();
    }
}

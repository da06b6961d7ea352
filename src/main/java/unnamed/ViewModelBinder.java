package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

/**
 * Binds one list item of a {@link BindingListAdapter} row: the row's binding, the item, the adapter's shared key
 * (a selection, may be null) and the connectivity the row follows (may be null).
 */
public interface ViewModelBinder<VM extends ViewDataBinding, T, KEY> {
    void bind(VM binder, T model, MutableLiveData<KEY> key, NetworkConnectivityLiveData networkConnectivityLiveData);
}

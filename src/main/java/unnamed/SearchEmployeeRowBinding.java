/*
 * Data binding for the employee search row with no bound variables: the constructor looks up the
 * icon, title and subtitle views once, and inflate or bind wrap a row whose views callers fill in
 * directly, while the binding overrides report no variables and no pending work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalnovik.learning.R;

/**
 * Data binding of search_employee_row.xml (an employee in the search results: picture, name, position).
 */
public class SearchEmployeeRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    protected SearchEmployeeRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields; none here, so onFieldChange
        // has nothing to react to.
        super(bindingComponent, root, 0);
        this.icon = root.findViewById(R.id.icon);
        this.titleView = root.findViewById(R.id.titleView);
        this.subtitleView = root.findViewById(R.id.subtitleView);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False tells the caller this layout has no variable of that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @NonNull
    public static SearchEmployeeRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.search_employee_row, root, attachToRoot);
    }

    @NonNull
    public static SearchEmployeeRowBinding bind(@NonNull View view) {
        // Binds without a DataBindingComponent.
        return bind(view, null);
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.search_employee_row.
     */
    @NonNull
    public static SearchEmployeeRowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // If the view lacks any of the three ids, the matching field is null despite @NonNull.
        return new SearchEmployeeRowBinding(component, view);
    }
}

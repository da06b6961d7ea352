/*
 * A data-binding class for the employee search screen. It exposes the progress bar, result
 * heading, results list, offline group, empty-state image and texts, and two guidelines, all found
 * by id when the binding is built. It declares no variables and observes no fields, so each
 * binding hook is a stub. inflate goes through DataBindingUtil, whose mapper calls bind(view,
 * component), and bind(view) passes a null component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zalnovik.learning.R;

/**
 * Data binding of fragment_search_employee.xml (search for an employee: suggestions, results, empty and
 * offline states).
 */
public class FragmentSearchEmployeeBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final LinearProgressIndicator linearProgressBar;

    @NonNull
    public final TextView resultHeading;

    @NonNull
    public final RecyclerView searchEmployeeListRecyclerView;

    @NonNull
    public final Group searchOfflineState;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    protected FragmentSearchEmployeeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are registered, so onFieldChange has nothing to respond to and
        // returns false.
        super(bindingComponent, root, 0);
        this.guidelineLeft = root.findViewById(R.id.guidelineLeft);
        this.guidelineRight = root.findViewById(R.id.guidelineRight);
        this.linearProgressBar = root.findViewById(R.id.linearProgressBar);
        this.resultHeading = root.findViewById(R.id.resultHeading);
        this.searchEmployeeListRecyclerView = root.findViewById(R.id.searchEmployeeListRecyclerView);
        // The offline state is a constraint Group, so setting its visibility applies to every view
        // it references.
        this.searchOfflineState = root.findViewById(R.id.searchOfflineState);
        // These three fields drop the EmptyState suffix of their ids. imageView reads
        // imageViewEmptyState, titleView reads titleViewEmptyState, and subtitleView reads
        // subtitleViewEmptyState.
        this.imageView = root.findViewById(R.id.imageViewEmptyState);
        this.titleView = root.findViewById(R.id.titleViewEmptyState);
        this.subtitleView = root.findViewById(R.id.subtitleViewEmptyState);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false because this binding accepts no variable id.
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
    public static FragmentSearchEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search_employee, root, attachToRoot);
    }

    @NonNull
    public static FragmentSearchEmployeeBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.fragment_search_employee.
     */
    @NonNull
    public static FragmentSearchEmployeeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new FragmentSearchEmployeeBinding(component, view);
    }
}

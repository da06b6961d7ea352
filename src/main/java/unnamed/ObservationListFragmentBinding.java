/*
 * Holds the observation list layout's views as a ViewDataBinding that has no variables and no
 * bound expressions, so every binding hook is a no-op. The constructor checks each view with
 * require and fails fast on a missing id. inflate goes through DataBindingUtil rather than calling
 * the constructor directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalnovik.learning.R;

/**
 * Data binding of fragment_observation_list.xml (one observee's observations), as the data-binding compiler would generate it: the views by id.
 */
public class ObservationListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineRight;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View observationEmptyState;

    protected ObservationListFragmentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Declares zero observable fields to the base class, which matches onFieldChange never
        // reporting a change.
        super(component, root, 0);
        this.guidelineLeft = require(root, R.id.guidelineLeft);
        this.guidelineRight = require(root, R.id.guidelineRight);
        this.recyclerView = require(root, R.id.recyclerView);
        this.observationEmptyState = require(root, R.id.observationEmptyState);
    }

    /**
     * Throws NullPointerException with the missing id's resource name. A layout without
     * recyclerView, for example, fails here at bind time instead of at first use.
     */
    private static <T extends View> T require(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because the layout declares no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to execute, so hasPendingBindings stays false and invalidateAll has nothing
     * to reschedule.
     */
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
    public static ObservationListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_observation_list, root, attachToRoot);
    }

    @NonNull
    public static ObservationListFragmentBinding bind(@NonNull View view) {
        // Delegates with a null DataBindingComponent.
        return bind(view, null);
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.fragment_observation_list.
     */
    @NonNull
    public static ObservationListFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new ObservationListFragmentBinding(component, view);
    }
}

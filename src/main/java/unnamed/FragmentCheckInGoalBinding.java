/*
 * Data-binding class for the check-in goal layout. inflate hands the layout to DataBindingUtil,
 * which resolves the binding through the app's mapper, while bind builds one directly. Either way,
 * the constructor resolves every view with require, which fails on the first missing id. The
 * ViewDataBinding hooks do nothing, so no variable is accepted and no field change is reported.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.zalnovik.learning.R;

/**
 * Data binding of fragment_check_in_goal.xml, as the data-binding compiler would generate it: the views by id.
 */
public class FragmentCheckInGoalBinding extends ViewDataBinding {
    @NonNull
    public final TextView textViewGoalUser;
    @NonNull
    public final TextView textViewDateRange;
    @NonNull
    public final MaterialButton buttonFilter;
    @NonNull
    public final RecyclerView recyclerViewGoals;
    @NonNull
    public final TextView textViewNoGoals;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialButton buttonViewAllGoals;

    protected FragmentCheckInGoalBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The 0 is the count of locally observed fields, so the base class registers no
        // observables and onFieldChange is never given anything to handle.
        super(component, root, 0);
        this.textViewGoalUser = require(root, R.id.textViewGoalUser);
        this.textViewDateRange = require(root, R.id.textViewDateRange);
        this.buttonFilter = require(root, R.id.buttonFilter);
        this.recyclerViewGoals = require(root, R.id.recyclerViewGoals);
        this.textViewNoGoals = require(root, R.id.textViewNoGoals);
        this.progressBar = require(root, R.id.progressBar);
        this.buttonViewAllGoals = require(root, R.id.buttonViewAllGoals);
    }

    private static <T extends View> T require(View root, int id) {
        // findViewById checks the root itself and then its descendants, so an id on the root view
        // also satisfies require.
        T view = root.findViewById(id);
        if (view == null) {
            // The message names the missing id by its resource name, for example one ending in
            // id/buttonFilter, and construction stops there.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false reports the variable id as not applied, whatever id is passed.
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
    public static FragmentCheckInGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The binding returned is the one the mapper creates for this layout id; with attachToRoot
        // true, the inflated layout is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_check_in_goal, root, attachToRoot);
    }

    @NonNull
    public static FragmentCheckInGoalBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.fragment_check_in_goal.
     */
    @NonNull
    public static FragmentCheckInGoalBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new FragmentCheckInGoalBinding(component, view);
    }
}

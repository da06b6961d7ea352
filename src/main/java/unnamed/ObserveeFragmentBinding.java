/*
 * Gives the people-I-observe screen typed access to seven views of its layout. inflate goes
 * through DataBindingUtil, and bind wraps an existing view; either way the constructor looks up
 * each view by id and stops with an exception at the first one that is absent. No variable is
 * accepted and no field is observed, so the binding hooks do nothing and the object just carries
 * view references.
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
 * Data binding of fragment_observee_person_list.xml (the people I observe), as the data-binding compiler would generate it: the views by id.
 */
public class ObserveeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView observeeRecyclerView;
    @NonNull
    public final android.view.View progressBarContainer;
    @NonNull
    public final android.view.View observeePersonEmptyState;
    @NonNull
    public final android.view.View observeePersonOfflineState;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    protected ObserveeFragmentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The 0 declares no observable local fields, which is why onFieldChange can return false
        // for every call.
        super(component, root, 0);
        // Every lookup goes through require, so a layout lacking any of these ids fails here
        // instead of leaving null in a field marked @NonNull.
        this.observeeRecyclerView = require(root, R.id.observeeRecyclerView);
        this.progressBarContainer = require(root, R.id.progressBarContainer);
        this.observeePersonEmptyState = require(root, R.id.observeePersonEmptyState);
        this.observeePersonOfflineState = require(root, R.id.observeePersonOfflineState);
        this.titleText = require(root, R.id.titleText);
        this.descriptionText = require(root, R.id.descriptionText);
        this.actionButton = require(root, R.id.actionButton);
    }

    private static <T extends View> T require(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // Reports the resource name of the id rather than its raw integer, so the absent view
            // can be traced in the layout.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False tells the caller that no variable id is handled here.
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
    public static ObserveeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_observee_person_list, root, attachToRoot);
    }

    @NonNull
    public static ObserveeFragmentBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.fragment_observee_person_list.
     */
    @NonNull
    public static ObserveeFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new ObserveeFragmentBinding(component, view);
    }
}

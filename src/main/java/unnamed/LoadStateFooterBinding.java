/*
 * Gives a paged list's footer row typed access to its error text, progress bar and retry button.
 * inflate goes through DataBindingUtil, and either bind ends in the constructor. The constructor
 * resolves each view through require and fails at once if any of the three is absent. The layout
 * declares no variables and no observed fields, so the binding overrides accept nothing, track
 * nothing and execute nothing.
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
 * Data binding of observee_person_load_state_footer_view_item.xml (the paged lists' footer), as the data-binding compiler would generate it: the views by id.
 */
public class LoadStateFooterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView errorMsg;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.google.android.material.button.MaterialButton retryButton;

    protected LoadStateFooterBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The 0 tells ViewDataBinding that this binding has no observable local fields to track.
        super(component, root, 0);
        this.errorMsg = require(root, R.id.errorMsg);
        this.progressBar = require(root, R.id.progressBar);
        this.retryButton = require(root, R.id.retryButton);
    }

    /**
     * The generic return type lets each field take its own view type from its assignment. The
     * exception message carries the resource name of the missing id, so the failure shows which
     * view the layout lacks.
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
        // Returning false tells the caller that this variable id is not accepted, since the layout
        // declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so a change never asks for a rebind.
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
    public static LoadStateFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.observee_person_load_state_footer_view_item, root, attachToRoot);
    }

    @NonNull
    public static LoadStateFooterBinding bind(@NonNull View view) {
        // Binds with no DataBindingComponent.
        return bind(view, null);
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.observee_person_load_state_footer_view_item.
     */
    @NonNull
    public static LoadStateFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new LoadStateFooterBinding(component, view);
    }
}

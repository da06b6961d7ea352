/*
 * Data binding for one observation row of item_observation_checklist. The constructor resolves the
 * title, due date, status and progress views through require, which fails at once if any of them
 * is absent. The layout has no bound variables, so the data-binding hooks do nothing, and
 * setThemeColor is the one call that changes a view. inflate goes through DataBindingUtil, while
 * bind builds the instance directly.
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
 * Data binding of item_observation_checklist.xml (an observation of the observee), as the data-binding compiler would generate it: the views by id.
 */
public class ItemObservationChecklistBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView observationTitle;
    @NonNull
    public final android.widget.TextView observationDueDate;
    @NonNull
    public final android.widget.TextView observationStatus;
    @NonNull
    public final android.widget.TextView observationProgress;

    protected ItemObservationChecklistBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The 0 means no observable fields are tracked, so onFieldChange has nothing to react to.
        super(component, root, 0);
        this.observationTitle = require(root, R.id.observationTitle);
        this.observationDueDate = require(root, R.id.observationDueDate);
        this.observationStatus = require(root, R.id.observationStatus);
        this.observationProgress = require(root, R.id.observationProgress);
    }

    /**
     * Throws instead of returning null and puts the id's resource name in the message, so a layout
     * missing one of these views fails while binding rather than on first use.
     */
    private static <T extends View> T require(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** Tints the row's status with the portal theme's colour. */
    public void setThemeColor(int color) {
        // Only the status text is recoloured by this call.
        observationStatus.setTextColor(color);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
    public static ItemObservationChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and gets this binding from the app's binder mapper.
        return DataBindingUtil.inflate(inflater, R.layout.item_observation_checklist, root, attachToRoot);
    }

    @NonNull
    public static ItemObservationChecklistBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.item_observation_checklist.
     */
    @NonNull
    public static ItemObservationChecklistBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new ItemObservationChecklistBinding(component, view);
    }
}

/*
 * Binds the checklist parent layout to typed fields: two guidelines, a tab layout and a
 * ViewPager2. The constructor resolves each view by id through require, which fails at once
 * instead of leaving a null field. inflate goes through DataBindingUtil, which finds the binding
 * class through the data-binding mapper and ends in bind with a null component. No variables or
 * observed fields exist, so the binding hooks do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.zalnovik.learning.R;

/**
 * Data binding of fragment_observation_checklist_parent_layout.xml (the checklist home), as the data-binding compiler
 * would generate it: the views by id.
 */
public class ObservationChecklistParentBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final TabLayout tabObservationChecklistParent;
    @NonNull
    public final ViewPager2 viewPager;

    protected ObservationChecklistParentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        this.guidelineLeft = require(root, R.id.guidelineLeft);
        this.guidelineRight = require(root, R.id.guidelineRight);
        this.tabObservationChecklistParent = require(root, R.id.tabObservationChecklistParent);
        this.viewPager = require(root, R.id.viewPager);
    }

    /**
     * The view type is inferred from the field being assigned. A layout view of a different class
     * fails with a ClassCastException at that assignment in the constructor.
     */
    private static <T extends View> T require(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:id/name form, such as
            // package:id/viewPager, so the message names the missing view.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding declares no variables, so every id is reported as not handled.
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
    public static ObservationChecklistParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation with attachToRoot true attaches the view to root before the binding is
        // returned.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_observation_checklist_parent_layout, root, attachToRoot);
    }

    @NonNull
    public static ObservationChecklistParentBinding bind(@NonNull View view) {
        // Same as the two-argument bind with no binding component.
        return bind(view, null);
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.fragment_observation_checklist_parent_layout.
     */
    @NonNull
    public static ObservationChecklistParentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new ObservationChecklistParentBinding(component, view);
    }
}

/*
 * Data-binding class for the goal filter sheet. inflate inflates the layout itself and passes the
 * view to bind, which builds the binding with no component. The constructor resolves all nineteen
 * views with require and stops at the first missing id. The ViewDataBinding hooks do nothing, so
 * no variable is accepted and no bindings are ever pending.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.zalnovik.learning.R;

/**
 * Data binding of fragment_check_in_goal_filter.xml, as the data-binding compiler would generate it: the views by id.
 */
public class FragmentCheckInGoalFilterBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView hint;
    @NonNull
    public final TextView value;
    @NonNull
    public final TextView textViewDateError;
    @NonNull
    public final TextView userTextView;
    @NonNull
    public final TextView footer;
    @NonNull
    public final LinearLayout userCardLayout;
    @NonNull
    public final RadioButton selectedRadio;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final TextView badge;
    @NonNull
    public final TextView jobTitle1;
    @NonNull
    public final RadioButton secondaryRadio;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView jobTitle2;
    @NonNull
    public final MaterialButton buttonApply;

    protected FragmentCheckInGoalFilterBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Passing 0 local fields means no observable is registered, so onFieldChange has no source
        // of calls.
        super(component, root, 0);
        // Lookups run in field order, so if several views are missing, the error names the first
        // one, with guidelineLeft checked before buttonApply.
        this.guidelineLeft = require(root, R.id.guidelineLeft);
        this.guidelineRight = require(root, R.id.guidelineRight);
        this.icon = require(root, R.id.icon);
        this.title = require(root, R.id.title);
        this.hint = require(root, R.id.hint);
        this.value = require(root, R.id.value);
        this.textViewDateError = require(root, R.id.textViewDateError);
        this.userTextView = require(root, R.id.userTextView);
        this.footer = require(root, R.id.footer);
        this.userCardLayout = require(root, R.id.userCardLayout);
        // selectedRadio and secondaryRadio are separate RadioButtons, and this class does not link
        // them in any way.
        this.selectedRadio = require(root, R.id.selectedRadio);
        this.image1 = require(root, R.id.image1);
        this.badge = require(root, R.id.badge);
        this.jobTitle1 = require(root, R.id.jobTitle1);
        this.secondaryRadio = require(root, R.id.secondaryRadio);
        this.image2 = require(root, R.id.image2);
        this.date = require(root, R.id.date);
        this.jobTitle2 = require(root, R.id.jobTitle2);
        this.buttonApply = require(root, R.id.buttonApply);
    }

    private static <T extends View> T require(View root, int id) {
        // Searching with findViewById includes the root itself, unlike
        // ViewBindings.findChildViewById, so a root that carries the id passes.
        T view = root.findViewById(id);
        if (view == null) {
            // A missing view ends construction with its full resource name in the message, for
            // example one ending in id/buttonApply.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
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
        // Always false, because executeBindings has nothing to apply and invalidateAll marks
        // nothing dirty.
        return false;
    }

    @NonNull
    public static FragmentCheckInGoalFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, LayoutInflater returns root itself, so bind
        // searches and keeps that parent instead of the filter layout's own root.
        return bind(inflater.inflate(R.layout.fragment_check_in_goal_filter, root, attachToRoot));
    }

    @NonNull
    public static FragmentCheckInGoalFilterBinding bind(@NonNull View view) {
        // Same as bind with a null component, which ViewDataBinding accepts.
        return bind(view, null);
    }

    /**
     * Binds with a data-binding component (inflate binds directly, without the app's DataBinderMapperImpl).
     */
    @NonNull
    public static FragmentCheckInGoalFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new FragmentCheckInGoalFilterBinding(component, view);
    }
}

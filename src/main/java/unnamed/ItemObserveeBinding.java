/*
 * Holds the four views of an observed person's row (name, identifier, checklist count and image),
 * each looked up once by id when the binding is built. inflate goes through DataBindingUtil for
 * the item_observee_person layout, and both bind overloads construct the binding directly on an
 * existing view. The binding declares no variables and observes no fields, so its data-binding
 * hooks do nothing and the caller fills in the views itself.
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
 * Data binding of item_observee_person.xml (a person I observe), as the data-binding compiler would generate it: the views by id.
 */
public class ItemObserveeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView personName;
    @NonNull
    public final android.widget.TextView personIdentifier;
    @NonNull
    public final android.widget.TextView checklistCount;
    @NonNull
    public final android.widget.ImageView personImage;

    protected ItemObserveeBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to track, which matches
        // onFieldChange handling none.
        super(component, root, 0);
        // Each require throws here if the id is absent, so a layout lacking any of these four
        // views fails at bind time rather than on first use.
        this.personName = require(root, R.id.personName);
        this.personIdentifier = require(root, R.id.personIdentifier);
        this.checklistCount = require(root, R.id.checklistCount);
        this.personImage = require(root, R.id.personImage);
    }

    /**
     * findViewById searches root and its descendants; on a miss the exception names the id by its
     * resource name instead of a bare integer.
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
        // With no layout variables, every variable id is reported as not handled.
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
        // executeBindings and invalidateAll do nothing, so no binding can ever be pending.
        return false;
    }

    @NonNull
    public static ItemObserveeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_observee_person, root, attachToRoot);
    }

    @NonNull
    public static ItemObserveeBinding bind(@NonNull View view) {
        // A null component makes the binding use the default component.
        return bind(view, null);
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.item_observee_person.
     */
    @NonNull
    public static ItemObserveeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new ItemObserveeBinding(component, view);
    }
}

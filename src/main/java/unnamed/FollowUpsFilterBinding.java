/*
 * Holds the views of the follow-ups filter layout, found by id, as a data binding with no
 * variables and no observed fields. Both `inflate` and `bind` end in the protected constructor,
 * which looks up each view once from the root it is given. `inflate` goes through DataBindingUtil,
 * so the object it returns is whatever binding the app's data binding mapper registers for this
 * layout. `bind` constructs the binding directly. The binding overrides leave nothing to execute,
 * report nothing pending and accept no variable, so the views hold only what the layout or the
 * caller sets.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.zalnovik.learning.R;

/**
 * Data binding of fragment_follow_ups_filter.xml: its views by id.
 */
public class FollowUpsFilterBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final TextView statusLabel;

    @NonNull
    public final MaterialCheckBox statusSelectAll;

    @NonNull
    public final MaterialCheckBox pastDue;

    @NonNull
    public final MaterialCheckBox dueSoon;

    @NonNull
    public final MaterialCheckBox dueLater;

    @NonNull
    public final TextView assignedToLabel;

    @NonNull
    public final MaterialCheckBox assignedToSelectAll;

    @NonNull
    public final RecyclerView assignedToList;

    @NonNull
    public final MaterialButton applyFilter;

    protected FollowUpsFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable local fields, so nothing is registered for change
        // tracking and onFieldChange is never given work.
        super(bindingComponent, root, 0);
        // findViewById searches the whole tree under root and gives null for an id it does not
        // find, and no check follows any of these lookups.
        this.guidelineLeft = root.findViewById(R.id.guidelineLeft);
        this.guidelineRight = root.findViewById(R.id.guidelineRight);
        this.statusLabel = root.findViewById(R.id.statusLabel);
        this.statusSelectAll = root.findViewById(R.id.statusSelectAll);
        this.pastDue = root.findViewById(R.id.pastDue);
        this.dueSoon = root.findViewById(R.id.dueSoon);
        this.dueLater = root.findViewById(R.id.dueLater);
        this.assignedToLabel = root.findViewById(R.id.assignedToLabel);
        this.assignedToSelectAll = root.findViewById(R.id.assignedToSelectAll);
        this.assignedToList = root.findViewById(R.id.assignedToList);
        this.applyFilter = root.findViewById(R.id.applyFilter);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables or observed fields there is never anything waiting to be bound.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returning false tells the caller that this layout declares no variable with that id,
        // whatever the value.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FollowUpsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root and attach flag go straight to DataBindingUtil, which inflates the layout and
        // attaches it only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_follow_ups_filter, root, attachToRoot);
    }

    @NonNull
    public static FollowUpsFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // This skips DataBindingUtil and builds the binding on the view as given, without checking
        // which layout it came from.
        return new FollowUpsFilterBinding(component, view);
    }
}

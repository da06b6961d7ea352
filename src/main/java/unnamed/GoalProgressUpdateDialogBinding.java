/*
 * A data binding with no layout variables for the progress dialog; it exposes a title view and a
 * text input, both found by id. inflate builds the view detached, optionally adds it to root, then
 * calls bind with no binding component. Every ViewDataBinding hook is a stub, so nothing is
 * applied later.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalnovik.learning.R;

/**
 * Data binding of goal_progress_update_dialog.xml: a goal's progress value.
 */
public class GoalProgressUpdateDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final EditText progressInput;

    protected GoalProgressUpdateDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.titleView = root.findViewById(R.id.titleView);
        this.progressInput = root.findViewById(R.id.progressInput);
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
        // With no variables, there is never pending work.
        return false;
    }

    @NonNull
    public static GoalProgressUpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with false and adding the view by hand keeps view as the dialog layout itself.
        // If attachToRoot is true while root is null, addView throws a NullPointerException.
        View view = inflater.inflate(R.layout.goal_progress_update_dialog, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view, null);
    }

    @NonNull
    public static GoalProgressUpdateDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new GoalProgressUpdateDialogBinding(component, view);
    }
}

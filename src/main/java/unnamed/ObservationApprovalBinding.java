/*
 * Binds the manager approval dialog's layout to typed view fields. The constructor finds the
 * approval button, the request and comment texts and the input box by id. inflate or bind builds
 * an instance. The layout declares no binding variables and no observed fields, so each
 * data-binding hook does nothing or returns false.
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
import com.google.android.material.button.MaterialButton;
import com.zalnovik.learning.R;

/**
 * Data binding of observation_manager_approval_dialog.xml: the manager's approval decision with a comment.
 */
public class ObservationApprovalBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton approvalButton;

    @NonNull
    public final TextView requestText;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final EditText inputText;

    protected ObservationApprovalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are declared, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0);
        this.approvalButton = root.findViewById(R.id.approvalButton);
        this.requestText = root.findViewById(R.id.requestText);
        this.commentText = root.findViewById(R.id.commentText);
        this.inputText = root.findViewById(R.id.inputText);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is known to this binding, so any id is reported as not handled.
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
    public static ObservationApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated unattached and added to root only when attachToRoot is set. It is
        // then wrapped by bind with no binding component.
        View view = inflater.inflate(R.layout.observation_manager_approval_dialog, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view, null);
    }

    @NonNull
    public static ObservationApprovalBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new ObservationApprovalBinding(component, view);
    }
}

/*
 * Holds the views of one checkin_user_row layout, each looked up once by id when the binding is
 * built. inflate hands the layout to DataBindingUtil, which builds the binding through bind(view,
 * component); bind(view) passes a null component. The layout declares no variables or expressions,
 * so the binding overrides do no work and the caller fills the views directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalnovik.learning.R;

/**
 * Data binding of checkin_user_row.xml: one selectable person of the create check-in wizard's step 1
 * (avatar, name, position and the radio button of the single choice).
 */
public class CheckinUserRowBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rowLayout;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView positionText;

    @NonNull
    public final RadioButton radioButton;

    protected CheckinUserRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields to track, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        this.rowLayout = root.findViewById(R.id.rowLayout);
        this.avatarImage = root.findViewById(R.id.avatarImage);
        this.nameText = root.findViewById(R.id.nameText);
        this.positionText = root.findViewById(R.id.positionText);
        this.radioButton = root.findViewById(R.id.radioButton);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every variable id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No binding expressions to evaluate, so a rebind leaves the views as the caller set them.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Never any pending work, matching the empty executeBindings.
        return false;
    }

    @NonNull
    public static CheckinUserRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.checkin_user_row, root, attachToRoot);
    }

    @NonNull
    public static CheckinUserRowBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.checkin_user_row.
     */
    @NonNull
    public static CheckinUserRowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new CheckinUserRowBinding(component, view);
    }
}

/*
 * A data binding that only gives typed access to a check-in step's number and title text views.
 * The layout declares no variables, so setVariable rejects every id, no field changes are watched,
 * and executeBindings and invalidateAll have nothing to do. Instances come from inflate, which
 * goes through DataBindingUtil, or from bind on a view that is already inflated; both end in the
 * protected constructor, which looks up the two views once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalnovik.learning.R;

/**
 * Binding of layout_create_check_in_step.xml, one numbered step of the create check-in wizard's header
 * (included three times in fragment_create_check_ins.xml as layoutStep1/2/3).
 */
public class StepLayout extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView textViewStepNumber;

    @NonNull
    public final AppCompatTextView textViewStepTitle;

    protected StepLayout(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero is the count of observable fields this binding tracks: none.
        super(bindingComponent, root, 0);
        this.textViewStepNumber = root.findViewById(R.id.textViewStepNumber);
        this.textViewStepTitle = root.findViewById(R.id.textViewStepTitle);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False tells the caller that no variable id belongs to this layout.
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
    public static StepLayout inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil resolves the layout id to this class and reaches the two-argument bind
        // below.
        return DataBindingUtil.inflate(inflater, R.layout.layout_create_check_in_step, root, attachToRoot);
    }

    @NonNull
    public static StepLayout bind(@NonNull View view) {
        // No binding component is passed, so the constructor receives null.
        return bind(view, null);
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.layout_create_check_in_step.
     */
    @NonNull
    public static StepLayout bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new StepLayout(component, view);
    }
}

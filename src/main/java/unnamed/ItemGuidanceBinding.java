/*
 * Data binding for item_guidance that holds only the guidance text view. The layout binds no
 * variables, so every data-binding hook is a no-op. inflate goes through DataBindingUtil, while
 * bind builds the instance directly with an optional component.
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
 * Data binding of item_guidance.xml: one guidance file of a check-in template (tapped to download it).
 */
public class ItemGuidanceBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvGuidance;

    protected ItemGuidanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable fields this binding tracks, so onFieldChange never has
        // one to handle.
        super(bindingComponent, root, 0);
        this.tvGuidance = root.findViewById(R.id.tvGuidance);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False tells data binding that no variable with that id belongs to this layout.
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
    public static ItemGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and gets the binding for it from the app's binder
        // mapper.
        return DataBindingUtil.inflate(inflater, R.layout.item_guidance, root, attachToRoot);
    }

    @NonNull
    public static ItemGuidanceBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.item_guidance.
     */
    @NonNull
    public static ItemGuidanceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new ItemGuidanceBinding(component, view);
    }
}

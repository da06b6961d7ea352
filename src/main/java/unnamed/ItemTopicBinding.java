/*
 * Binds a check-in template's topic row, holding the title and guidance AppCompatTextViews found
 * by id when the binding is built. inflate goes through DataBindingUtil for the item_topic layout,
 * and the bind overloads construct directly on an existing view. The binding declares no variables
 * and observes no fields, so its data-binding hooks report nothing handled or pending, and callers
 * set both texts themselves.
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
 * Data binding of item_topic.xml: one topic of a check-in template (title and its guidance, in markdown).
 */
public class ItemTopicBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView guidance;

    protected ItemTopicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are registered with the base class.
        super(bindingComponent, root, 0);
        // These lookups are unchecked, so an id missing from the layout leaves its field null
        // instead of throwing here.
        this.title = root.findViewById(R.id.title);
        this.guidance = root.findViewById(R.id.guidance);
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
        // executeBindings and invalidateAll do nothing, so no binding is ever pending.
        return false;
    }

    @NonNull
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_topic, root, attachToRoot);
    }

    @NonNull
    public static ItemTopicBinding bind(@NonNull View view) {
        // A null component makes the binding use the default component.
        return bind(view, null);
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.item_topic.
     */
    @NonNull
    public static ItemTopicBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new ItemTopicBinding(component, view);
    }
}

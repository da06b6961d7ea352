/*
 * Binding for the recent check-ins row, whose layout declares no variables. The constructor finds
 * the avatar image and the name text by id, so setVariable reports every variable as unknown and
 * the binding steps have nothing to do. inflate goes through DataBindingUtil, which finds this
 * class through the app's mapper; bind builds it straight from a view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnovik.learning.R;

/**
 * Data binding of recent_checkins_row.xml (a participant in the recent check-ins list).
 */
public class RecentCheckInsRowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final AppCompatTextView nameText;

    protected RecentCheckInsRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when an id is missing, even though the fields are annotated
        // NonNull.
        this.avatarImage = root.findViewById(R.id.avatarImage);
        this.nameText = root.findViewById(R.id.nameText);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that the variable id is not one this layout has.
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
    public static RecentCheckInsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast to this binding type relies on DataBindingUtil mapping the row layout to this
        // class.
        return DataBindingUtil.inflate(inflater, R.layout.recent_checkins_row, root, attachToRoot);
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.recent_checkins_row.
     */
    @NonNull
    public static RecentCheckInsRowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // No check that the view actually is the row layout; both lookups simply run on it.
        return new RecentCheckInsRowBinding(component, view);
    }
}

/*
 * Binds the check-in user card layout without variables: the three views are found by id when the
 * binding is made, and a missing one aborts with its resource name. inflate goes through
 * DataBindingUtil, while bind builds the binding directly around an existing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zalnovik.learning.R;

/**
 * Data binding of layout_check_in_user_card.xml, as the data-binding compiler would generate it: the views by id.
 */
public class UserCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView userAvatar;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView textViewUserPosition;

    protected UserCardBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Zero observable local fields, matching onFieldChange, which never reports a change.
        super(component, root, 0);
        this.userAvatar = require(root, R.id.userAvatar);
        this.userName = require(root, R.id.userName);
        this.textViewUserPosition = require(root, R.id.textViewUserPosition);
    }

    /**
     * Generic, so each field gets its own view type; getResourceName turns the id into a readable
     * name for the exception.
     */
    private static <T extends View> T require(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * The layout declares no variables, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to bind or invalidate, so these stay empty and hasPendingBindings is always
     * false.
     */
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
    public static UserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_check_in_user_card, root, attachToRoot);
    }

    @NonNull
    public static UserCardBinding bind(@NonNull View view) {
        // Same as bind with no DataBindingComponent.
        return bind(view, null);
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.layout_check_in_user_card.
     */
    @NonNull
    public static UserCardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new UserCardBinding(component, view);
    }
}

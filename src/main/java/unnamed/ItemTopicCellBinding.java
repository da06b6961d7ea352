/*
 * Binds a topic cell's five views: the presenter and description texts, plus the edit, drag and
 * lock icons. Each view is required when the binding is built. require throws with the missing
 * id's resource name, so a layout that does not match fails inside bind. inflate goes through
 * DataBindingUtil for item_topic_cell; bind(view) passes a null component on to bind(view,
 * component), which constructs the binding. The binding observes no variables or fields, so its
 * hooks do nothing.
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
 * Data binding of item_topic_cell.xml, as the data-binding compiler would generate it: the views by id.
 */
public class ItemTopicCellBinding extends ViewDataBinding {
    @NonNull
    public final TextView adapterTopicPresenter;
    @NonNull
    public final TextView adapterTopicsDescription;
    @NonNull
    public final ImageView imageViewEditAction;
    @NonNull
    public final ImageView imageViewDrag;
    @NonNull
    public final ImageView imageViewLockIcon;

    protected ItemTopicCellBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The 0 registers no observable fields, which matches onFieldChange returning false.
        super(component, root, 0);
        // The lookups run in order and the first missing id throws, so the message names only that
        // id.
        this.adapterTopicPresenter = require(root, R.id.adapterTopicPresenter);
        this.adapterTopicsDescription = require(root, R.id.adapterTopicsDescription);
        this.imageViewEditAction = require(root, R.id.imageViewEditAction);
        this.imageViewDrag = require(root, R.id.imageViewDrag);
        this.imageViewLockIcon = require(root, R.id.imageViewLockIcon);
    }

    /**
     * findViewById searches root and all its descendants, so these views may sit at any depth in
     * the cell.
     */
    private static <T extends View> T require(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // getResourceName itself throws Resources.NotFoundException if the id is unknown to
            // the resources.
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
        // Nothing is ever pending because executeBindings binds nothing.
        return false;
    }

    @NonNull
    public static ItemTopicCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding for item_topic_cell, built through bind(view,
        // component).
        return DataBindingUtil.inflate(inflater, R.layout.item_topic_cell, root, attachToRoot);
    }

    @NonNull
    public static ItemTopicCellBinding bind(@NonNull View view) {
        // A null component makes the binding use the default component.
        return bind(view, null);
    }

    /**
     * Used by the app's DataBinderMapperImpl for R.layout.item_topic_cell.
     */
    @NonNull
    public static ItemTopicCellBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return new ItemTopicCellBinding(component, view);
    }
}

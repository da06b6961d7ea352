package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The generated data bindings' base: a {@link ViewDataBinding} over a layout's root view.
 */
public abstract class BaseViewHolder extends ViewDataBinding {

    protected BaseViewHolder(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

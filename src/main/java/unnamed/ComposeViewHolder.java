/*
 * Abstract data-binding holder over a root view that exposes a compose view and a nested
 * circle-progress binding. Both are fixed at construction.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

public abstract class ComposeViewHolder extends BaseViewHolder {
    public final static int DEFAULT_FLAGS = 0;

    public final LayoutCircleProgressBinding binding;
    public final ComposeView composeView;

    public ComposeViewHolder(DataBindingComponent bindingComponent, View root, ComposeView composeView, LayoutCircleProgressBinding binding) {
        super(bindingComponent, root, 0);
        this.composeView = composeView;
        this.binding = binding;
    }
}

package unnamed;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeViewHolder extends BaseViewHolder {
    public final static int DEFAULT_FLAGS = 0;

    public final ComposeBinding binding;
    public final ComposeView composeView;

    public ComposeViewHolder(BindingComponent bindingComponent, View root, ComposeView composeView, ComposeBinding binding) {
        super(bindingComponent, root, 0);
        this.composeView = composeView;
        this.binding = binding;
    }
}

/*
 * Holds the ComposeView of a layout; the NestedScrollView argument is accepted but not stored.
 */
package unnamed;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

public final class ComposeViewHolder2 {
    public final ComposeView composeView;

    public ComposeViewHolder2(NestedScrollView nestedScrollView, ComposeView composeView) {
        this.composeView = composeView;
    }
}

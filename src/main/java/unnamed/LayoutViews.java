/*
 * Holds three views of one layout, assigned once in the constructor so callers need no id lookups:
 * the root ConstraintLayout, the RecyclerView list and the LinearLayoutCompat footer.
 */
package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutViews {
    public final LinearLayoutCompat footer;
    public final RecyclerView list;
    public final ConstraintLayout root;

    public LayoutViews(ConstraintLayout constraintLayout, RecyclerView recyclerView, LinearLayoutCompat linearLayoutCompat) {
        this.root = constraintLayout;
        this.list = recyclerView;
        this.footer = linearLayoutCompat;
    }
}

/*
 * Data-binding base that holds a list screen's views, all handed in by the constructor: a
 * container, a RecyclerView, a Group, a message TextView and an overlay frame.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckInsListViewHolder extends ViewDataBinding {
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public final Group emptyGroup;
    public final TextView messageView;
    public final FrameLayout overlay;

    public CheckInsListViewHolder(DataBindingComponent bindingComponent, View root, FrameLayout container, RecyclerView recyclerView, Group group, TextView textView, FrameLayout frameLayout2) {
        // The third ViewDataBinding argument is its count of local observable fields, so this
        // binding observes none.
        super(bindingComponent, root, 0);
        this.container = container;
        this.recyclerView = recyclerView;
        this.emptyGroup = group;
        this.messageView = textView;
        this.overlay = frameLayout2;
    }
}

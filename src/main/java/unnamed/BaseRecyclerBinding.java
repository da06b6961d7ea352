/*
 * View binding that holds a layout's group, start and end guidelines and recycler view; the
 * constructor passes the binding component and root view with 0 to BaseViewHolder, then stores the
 * four views.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

public abstract class BaseRecyclerBinding extends BaseViewHolder {
    public final Group group;
    public final Guideline startGuideline;
    public final Guideline endGuideline;

    public final RecyclerView recyclerView;

    public BaseRecyclerBinding(DataBindingComponent sh, View root, Group group, Guideline startGuideline, Guideline endGuideline, RecyclerView recyclerView) {
        super(sh, root, 0);
        this.group = group;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.recyclerView = recyclerView;
    }
}

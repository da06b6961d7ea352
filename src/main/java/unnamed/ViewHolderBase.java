/*
 * Abstract data-binding holder for a layout with a group, top and bottom guidelines, an included
 * header binding, title and subtitle text views, and a recycler view. The constructor passes the
 * binding component and root view to BaseViewHolder with 0 as the third argument. It keeps each
 * view reference in a final field for subclasses.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

public abstract class ViewHolderBase extends BaseViewHolder {
    public final Group group;
    public final Guideline topGuideline;
    public final Guideline bottomGuideline;
    public final HeaderBinding header;
    public final TextView titleView;
    public final TextView subtitleView;
    public final RecyclerView recyclerView;

    public ViewHolderBase(DataBindingComponent bindingComponent, View view, Group group, Guideline guideline, Guideline guideline2, HeaderBinding headerBinding, TextView textView, TextView textView2, RecyclerView recyclerView) {
        super(bindingComponent, view, 0);
        this.group = group;
        this.topGuideline = guideline;
        this.bottomGuideline = guideline2;
        this.header = headerBinding;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.recyclerView = recyclerView;
    }
}

/*
 * Abstract base for a binding-backed view holder whose layout contains a RecyclerView, which is
 * kept in a final field set at construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

public abstract class RecyclerViewHolder extends BaseViewHolder {
    public final RecyclerView recyclerView;

    public RecyclerViewHolder(DataBindingComponent bindingComponent, View view, RecyclerView recyclerView) {
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
    }
}

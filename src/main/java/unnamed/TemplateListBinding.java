/*
 * Data binding with no bindable variables for a layout with previous and next buttons and a
 * templates recycler view. executeBindings only clears its flags, setVariable reports every id as
 * handled, and field changes never trigger a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.R;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;

public final class TemplateListBinding extends ButtonRecyclerViewHolder {

    /**
     * Maps five layout view ids to indices 1 through 5.
     */
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    public TemplateListBinding(DataBindingComponent bindingComponent, View view, MaterialButton buttonPrevious, MaterialButton buttonNext, RecyclerView recyclerView) {
        super(bindingComponent, view, buttonPrevious, buttonNext, recyclerView);
    }

    /**
     * Binds an inflated fragment_create_check_ins_step2 (used by the app's DataBinderMapperImpl). The base
     * class's first button is the one that goes on (Next), the second the one that goes back.
     */
    public static TemplateListBinding bind(View view, DataBindingComponent component) {
        return new TemplateListBinding(component, view, view.findViewById(R.id.buttonNext),
                view.findViewById(R.id.buttonPrevious), view.findViewById(R.id.recyclerViewTemplates));
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // With nothing to update, clearing the flags is the whole pass, and hasPendingBindings
            // then reports false until invalidateAll sets bit 1 again.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int index) {
        // Returns false for every field change, so observed fields never request a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, including unknown ones, and ignores the value.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.textViewAllTemplates, 1);
        sparseIntArray.put(R.id.recyclerViewTemplates, 2);
        sparseIntArray.put(R.id.layoutBottom, 3);
        sparseIntArray.put(R.id.buttonPrevious, 4);
        sparseIntArray.put(R.id.buttonNext, 5);
    }
}

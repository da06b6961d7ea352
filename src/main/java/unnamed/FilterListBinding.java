/*
 * Concrete binding for a filter list layout. It finds its views by id or binding tag, hands them
 * to FilterListBase, and binds one String variable, text, into headingText. setText and
 * setVariable store the value, set a dirty bit and request a rebind. executeBindings then takes
 * and clears the bits under the lock and applies the text when needed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FilterListBinding extends FilterListBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each entry maps a view id to its slot in the mapBindings array. Slot 0 is the root, and
        // slot 1 has no entry, so it is found through its binding tag.
        sparseIntArray.put(R.id.guidelineLeft, 2);
        sViewsWithIds.put(R.id.guidelineRight, 3);
        sViewsWithIds.put(R.id.layoutTop, 4);
        sViewsWithIds.put(R.id.topView, 5);
        sViewsWithIds.put(R.id.buttonClose, 6);
        sViewsWithIds.put(R.id.separatorView, 7);
        sViewsWithIds.put(R.id.frameLayoutRecyclerView, 8);
        sViewsWithIds.put(R.id.filterListRecyclerView, 9);
    }

    public FilterListBinding(DataBindingComponent dataBindingComponent, View view) {
        // The array has 10 slots: the root, the tagged heading and the eight ids above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, sViewsWithIds));
    }

    private FilterListBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 4 and 8 are mapped but not passed on. The superclass receives the separator, top
        // view, close button, heading, the two guidelines and the list, in that order.
        super(dataBindingComponent, view, (View) objArr[7], (View) objArr[5], (AppCompatImageView) objArr[6], (AppCompatTextView) objArr[1], (Guideline) objArr[2], (Guideline) objArr[3], (RecyclerView) objArr[9]);
        // All bits are set here, and invalidateAll below replaces them with the full-rebind bit 2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Clears the binding tag that mapBindings used to find this view.
        this.headingText.setTag(null);
        setRootTag(view);
        // Schedules the first binding pass so headingText gets the current text.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are taken and cleared together under the lock. A setText that arrives during
            // the pass sets bit 1 again and triggers another pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str = this.text;
        // Bit 1 comes from setText and bit 2 from invalidateAll, and either one updates the
        // heading. Example: after setText alone, j is 1 and 1 & 3 is nonzero.
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.headingText, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Returns false for every field change, since this binding observes no fields.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // 22 is the only variable id accepted, used for text; any other id is reported as not
        // handled.
        if (22 != i) {
            return false;
        }
        setText((String) obj);
        return true;
    }

    @Override
    public final void setText(String str) {
        // The value is stored before the flag is set, so a pass that sees bit 1 reads the new
        // text.
        this.text = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of variable 22 before scheduling the rebind.
        notifyPropertyChanged(22);
        requestRebind();
    }
}

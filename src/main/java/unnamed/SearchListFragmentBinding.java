/*
 * Data binding for a search list layout. The public constructor maps the root's view tree into 17
 * slots, and the private one passes the typed slots to RecentlyOpenedBinding, clears tags and
 * binds the optional empty-state includes. A single flag in mDirtyFlags, guarded by this object's
 * lock, tracks pending work; executeBindings binds no expressions and only clears that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnovik.learning.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.DataBindingComponent;

public final class SearchListFragmentBinding extends RecentlyOpenedBinding {

    /**
     * Maps view ids to slots. Slots 0 to 3 are not listed; the private constructor reads them as
     * the two root layouts and the two empty-state includes.
     */
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so bindings count as pending until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    static {
        ID_TO_INDEX.put(R.id.linearProgressBar, 4);
        ID_TO_INDEX.put(R.id.textViewRecentlySearched, 5);
        ID_TO_INDEX.put(R.id.textViewRecentlyOpened, 6);
        ID_TO_INDEX.put(R.id.textViewClearRecentlySearched, 7);
        ID_TO_INDEX.put(R.id.textViewClearRecentlyOpened, 8);
        ID_TO_INDEX.put(R.id.recyclerViewRecentlySearched, 9);
        ID_TO_INDEX.put(R.id.recyclerViewRecentlyOpened, 10);
        ID_TO_INDEX.put(R.id.groupRecentlySearched, 11);
        ID_TO_INDEX.put(R.id.groupRecentlyOpened, 12);
        ID_TO_INDEX.put(R.id.autoSuggestionRecyclerView, 13);
        ID_TO_INDEX.put(R.id.linearLaySearchList, 14);
        ID_TO_INDEX.put(R.id.tabsForSearchList, 15);
        ID_TO_INDEX.put(R.id.searchListTabViewPager, 16);
    }

    public SearchListFragmentBinding(DataBindingComponent component, View root) {
        // 17 is the slot count, one more than the highest index, 16.
        this(component, root, BaseViewHolder.mapBindings(component, root, 17, null, ID_TO_INDEX));
    }

    private SearchListFragmentBinding(DataBindingComponent component, View root, Object[] result) {
        super(component, root, (RecyclerView) result[13], (Group) result[12],
                          (Group) result[11], (LinearLayout) result[14], (LinearProgressIndicator) result[4],
                          (RecyclerView) result[10], (RecyclerView) result[9], (ViewPager2) result[16],
                          (TabLayout) result[15], (TextView) result[8], (TextView) result[7]);
        ((ConstraintLayout) result[0]).setTag(null);
        ((LinearLayoutCompat) result[1]).setTag(null);
        // Slots 2 and 3 may be null, so each include is bound only when present.
        Object emptyRecentlyOpened = result[2];
        if (emptyRecentlyOpened != null) {
            EmptyRecentBinding.bind((View) emptyRecentlyOpened);
        }
        Object emptyRecentlySearched = result[3];
        if (emptyRecentlySearched != null) {
            EmptyViewBinding.bind((View) emptyRecentlySearched);
        }
        setRootTag(root);
        // Runs last, so the rebind request comes after the root tag and all fields are set.
        invalidateAll();
    }

    @Override // unnamed.BaseViewHolder
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // unnamed.BaseViewHolder
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // unnamed.BaseViewHolder
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // unnamed.BaseViewHolder
    public final boolean onFieldChange(int localFieldId, Object variable, int localIndex) {
        return false;
    }

    @Override // unnamed.BaseViewHolder
    public final boolean setVariable(int variableId, Object obj) {
        // Accepts any variable id and stores nothing, so callers always see success.
        return true;
    }
}

package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnovik.learning.R;
import com.zalnovik.learning.markdowneditor.MarkdownStylesBar;
import com.zalnovik.learning.models.checkIns.CheckInsLocalization;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import java.util.Map;

import androidx.databinding.DataBindingComponent;

public final class ObservationChecklistBinding extends EditorBindingBase {
    /**
     * Maps view ids to slots in the bound-view array. Slots 0 to 2 have no id entry here and are
     * not mapped (slot 2, the tabs, is found by its id tabsForTopics).
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set so the first executeBindings() call runs. Bit 1 marks a new viewModel and bit 2
     * is set by invalidateAll().
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tabsForTopics, 2);
        sparseIntArray.put(R.id.layoutCircleProgress, 3);
        sViewsWithIds.put(R.id.guidelineLeft, 4);
        sViewsWithIds.put(R.id.guidelineRight, 5);
        sViewsWithIds.put(R.id.mainContent, 6);
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.topicTitle, 8);
        sViewsWithIds.put(R.id.topicGuidanceContainer, 9);
        sViewsWithIds.put(R.id.topicGuidance, 10);
        sViewsWithIds.put(R.id.restoreView, 11);
        sViewsWithIds.put(R.id.checkInInfoImage, 12);
        sViewsWithIds.put(R.id.checkInInfoMessage, 13);
        sViewsWithIds.put(R.id.restoreCheckInButton, 14);
        sViewsWithIds.put(R.id.topicViewPager, 15);
        sViewsWithIds.put(R.id.collaborativeCommentStyleBar, 16);
        sViewsWithIds.put(R.id.myCommentStyleBar, 17);
        sViewsWithIds.put(R.id.offlineState, 18);
        sViewsWithIds.put(R.id.offlineImage, 19);
        sViewsWithIds.put(R.id.offlineTitle, 20);
        sViewsWithIds.put(R.id.offlineText, 21);
    }

    public ObservationChecklistBinding(DataBindingComponent component, View view) {
        // 22 is the slot count, covering indexes 0 to 21 used below.
        this(component, view, mapBindings(component, view, 22, null, sViewsWithIds));
    }

    private ObservationChecklistBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 3 may be absent from the layout, so its binding is created only when the view
        // exists.
        super(component, view, (AppCompatTextView) bindings[13], (MarkdownStylesBar) bindings[16], (Guideline) bindings[4], (Guideline) bindings[5], bindings[3] != null ? LayoutCircleProgressBinding.bind((View) bindings[3]) : null, (CoordinatorLayout) bindings[6], (MarkdownStylesBar) bindings[17], (ImageView) bindings[19], (Group) bindings[18], (TextView) bindings[21], (TextView) bindings[20], (MaterialButton) bindings[14], (ConstraintLayout) bindings[11], (TabLayout) bindings[2], (AppCompatTextView) bindings[10], (ConstraintLayout) bindings[9], (AppCompatTextView) bindings[8], (ViewPager2) bindings[15]);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock. Bits set by setVariable() or invalidateAll() while executeBindings() runs
        // survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CheckInTopicDetailViewModel viewModel = this.viewModel;
        // Both bits lead to the same update, so either one triggers it.
        long dirty = dirtyFlags & 3;
        String collaborativeLabel = null;
        if (dirty != 0) {
            CheckInsLocalization value;
            if (viewModel != null) {
                value = viewModel.getLazyHolder().getValue();
            } else {
                value = null;
            }
            Map<String, String> items;
            if (value != null) {
                items = value.getItems();
            } else {
                items = null;
            }
            if (items != null) {
                // collaborativeLabel stays null when the view model, its localization or the item map is missing,
                // and the content description is then cleared.
                collaborativeLabel = items.get("Perf.Check-Ins.NoteType.Collaborative");
            }
        }
        if (dirty != 0) {
            this.tabLayout.setContentDescription(collaborativeLabel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is overwritten. Both bits take the same
            // path in executeBindings().
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 90 is handled. Returning false tells the caller the variable was not
        // accepted.
        if (90 != variableId) {
            return false;
        }
        this.viewModel = (CheckInTopicDetailViewModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(90);
        requestRebind();
        return true;
    }
}

/*
 * Data binding for a markdown editor layout. INCLUDES and VIEW_IDS place the included
 * personal-note layout and the plain views into binding slots, and dirtyFlags records which inputs
 * changed. setExpanded and onFieldChange set bits and request a rebind. executeBindings takes and
 * clears those bits under a lock, shows the scroll container when expanded or the options group
 * and list when not, then runs the included binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are also passed on to editorOwner.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.R$id;
import com.zalnovik.learning.R$layout;
import com.zalnovik.learning.markdowneditor.MarkdownStylesBar;
import androidx.databinding.DataBindingComponent;

public final class MarkdownEditorBinding2 extends MarkdownEditorBinding {
    /**
     * Sized for 11 views: the view at index 2 contains the include of item_checkin_personal_note,
     * whose binding takes index 5.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);

    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(2, new String[]{"item_checkin_personal_note"}, new int[]{5}, new int[]{R$layout.item_checkin_personal_note});

        // Views without binding expressions, keyed by id to their index in the bound-views array.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R$id.layoutCircleProgress, 4);
        VIEW_IDS.put(R$id.fromDate, 6);
        VIEW_IDS.put(R$id.dash, 7);
        VIEW_IDS.put(R$id.toDate, 8);
        VIEW_IDS.put(R$id.noPersonalNotesText, 9);
        VIEW_IDS.put(R$id.stylesbar, 10);
    }

    /**
     * Bit 1 marks a change inside the included binding, bit 2 a new expanded value, and 8 a full
     * invalidation.
     */
    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 8, which executeBindings treats like a new expanded
            // value.
            this.dirtyFlags = 8L;
        }
        this.editorOwner.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setExpanded(Boolean expanded) {
        this.cachedFlag = expanded;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Field id 32 is the same id that setVariable routes to setExpanded.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own pending bits answer first; otherwise the included binding
            // decides.
            if (this.dirtyFlags != 0L) return true;
        }
        return this.editorOwner.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means changes that arrive during
            // binding set fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean expanded = cachedFlag;
        // 0xa covers bits 2 and 8. Example: dirtyFlags of 1 skips the visibility updates, while 2
        // or 8 runs them.
        boolean flag = (dirtyFlags & 0xaL) != 0L;
        boolean expandedValue = false;
        boolean expandedInverse = false;
        if (flag) {
            // safeUnbox turns a null Boolean into false, so null hides the scroll container and
            // shows the options group and list.
            expandedValue = ViewDataBinding.safeUnbox(expanded);
            expandedInverse = !expandedValue;
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            ViewBindingHelper.setVisible(this.scrollContainer, expandedValue);
            ViewBindingHelper.setVisible(this.optionsGroup, expandedInverse);
            ViewBindingHelper.setVisible(this.recyclerList, expandedInverse);
        }
        // The included binding runs after this one's visibility changes.
        this.editorOwner.executeBindingsInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        // Only local field 0, the included binding, with field id 0 sets bit 1; anything else
        // returns false without marking.
        if (localFieldId != 0) return false;

        FollowUpItemBinding value = (FollowUpItemBinding) obj;
        if (fieldId != 0) return false;

        synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.editorOwner.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (32 == variableId) {
            // A value that is not a Boolean throws ClassCastException.
            setExpanded((Boolean) value);
            return true;
        }
        if (90 == variableId) {
            // Variable 90 is reported as handled; the value is only cast, so a value that is not a
            // MeetingNoteViewModel throws ClassCastException.
            MeetingNoteViewModel viewModel = (MeetingNoteViewModel) value;
            return true;
        }
        return false;
    }

    /**
     * Passes each view to MarkdownEditorBinding; no flag bits are set here.
     */
    public MarkdownEditorBinding2(DataBindingComponent bindingComponent, View root, FollowUpItemBinding editorOwner,
                                  NestedScrollView scrollContainer, Group optionsGroup, AppCompatTextView titleText,
                                  WorkNameDaoImpl layoutCircleProgress, TextView noPersonalNotesText, RecyclerView recyclerList,
                                  MarkdownStylesBar stylesbar, AppCompatTextView textCount) {
        super(bindingComponent, root, editorOwner, scrollContainer, optionsGroup, titleText, layoutCircleProgress,
                noPersonalNotesText, recyclerList, stylesbar, textCount);
    }
}

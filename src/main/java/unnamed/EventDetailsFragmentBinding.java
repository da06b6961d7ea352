/*
 * Data-binding class for the event details screen. The static tables tell
 * BaseDataBinding.mapBindings which slot of a 35-entry array each view lands in, and the private
 * constructor casts those slots into the superclass fields. The dirty-flag methods track whether a
 * rebind is pending. No variables are bound here, and the included binding held in progressHolder
 * takes part in pending checks, invalidation and execution through the matching methods of this
 * class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnovik.learning.R;
import com.zalnovik.learning.ui.CustomAppBarLayout;
import com.zalnovik.learning.ui.PrimaryActionModernTextButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.DataBindingComponent;

public final class EventDetailsFragmentBinding extends EventDetailsBinding2 {
    public static final BaseDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    static {
        // The count 35 must equal the array size passed to mapBindings. Slot 2 hosts the included
        // status_due_date_progress_view layout, whose binding is placed in slot 4.
        BaseDataBinding.IncludedLayouts includedLayouts = new BaseDataBinding.IncludedLayouts(35);
        INCLUDED_LAYOUTS = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"status_due_date_progress_view"}, new int[]{4}, new int[]{R.layout.status_due_date_progress_view});
        // Maps each view id to its slot index, and the private constructor reads the same indices,
        // so changing a number here means changing the matching cast there. For example,
        // R.id.appbar is slot 8 and is cast to CustomAppBarLayout.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.layoutCircleProgress, 3);
        sparseIntArray.put(R.id.toolbar, 5);
        sparseIntArray.put(R.id.swipeRefreshLayout, 6);
        sparseIntArray.put(R.id.mainContent, 7);
        sparseIntArray.put(R.id.appbar, 8);
        sparseIntArray.put(R.id.toolbarLayout, 9);
        sparseIntArray.put(R.id.guidelineLeft, 10);
        sparseIntArray.put(R.id.guidelineRight, 11);
        sparseIntArray.put(R.id.detailsTrainingImage, 12);
        sparseIntArray.put(R.id.linearLayLoType, 13);
        sparseIntArray.put(R.id.loType, 14);
        sparseIntArray.put(R.id.trainingDuration, 15);
        sparseIntArray.put(R.id.loDetailsInActive, 16);
        sparseIntArray.put(R.id.eventTitle, 17);
        sparseIntArray.put(R.id.eventDescriptionParent, 18);
        sparseIntArray.put(R.id.eventDescription, 19);
        sparseIntArray.put(R.id.viewTransparent, 20);
        sparseIntArray.put(R.id.readMore, 21);
        sparseIntArray.put(R.id.mobileEnabledWarningConstraintLayout, 22);
        sparseIntArray.put(R.id.imageView5, 23);
        sparseIntArray.put(R.id.mobileEnabledWarningMessage, 24);
        sparseIntArray.put(R.id.requestExemptionPendingTextView, 25);
        sparseIntArray.put(R.id.eventDetailTabs, 26);
        sparseIntArray.put(R.id.guidelineLeftViewPager, 27);
        sparseIntArray.put(R.id.guidelineRightViewPager, 28);
        sparseIntArray.put(R.id.eventDetailsViewPager, 29);
        sparseIntArray.put(R.id.btnLayout, 30);
        sparseIntArray.put(R.id.guidelineLeftPrimaryAction, 31);
        sparseIntArray.put(R.id.guidelineRightPrimaryAction, 32);
        sparseIntArray.put(R.id.detailsTrainingPrimaryAction, 33);
        sparseIntArray.put(R.id.detailsTrainingSecondaryAction, 34);
    }

    public EventDetailsFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, BaseDataBinding.mapBindings(dataBindingComponent, view, 35, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    // The views are mapped once and then handed to the superclass constructor.
    private EventDetailsFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 0 and 1 are used only below, to clear their tags. Slot 3 goes through
        // bindProgressRoot rather than a plain cast, and slot 4 holds the included layout's
        // binding.
        super(dataBindingComponent, view, (CustomAppBarLayout) bindings[8], (ConstraintLayout) bindings[30], (ImageView) bindings[12], (PrimaryActionModernTextButton) bindings[33], (PrimaryActionModernTextButton) bindings[34], (AppCompatTextView) bindings[19], (ConstraintLayout) bindings[18], (TabLayout) bindings[26], (ViewPager2) bindings[29], (AppCompatTextView) bindings[17], (Guideline) bindings[10], (Guideline) bindings[31], (Guideline) bindings[27], (Guideline) bindings[11], (Guideline) bindings[32], (Guideline) bindings[28], bindProgressRoot(bindings[3]), (BaseProgressBinding) bindings[4], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[14], (TextView) bindings[24], (AppCompatTextView) bindings[21], (TextView) bindings[25], (MaterialCardView) bindings[2], (SwipeRefreshLayout) bindings[6], (Toolbar) bindings[5], (TextView) bindings[15], (View) bindings[20]);
        // All bits are set first, and invalidateAll at the end of this constructor then narrows
        // the flags to bit 2.
        this.dirtyFlags = -1L;
        BaseDataBinding included = this.progressHolder;
        if (included != null) {
            // Registers this binding as the container of the included one. This step is skipped
            // when that field is null.
            included.containingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.statusCard.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private static CircleProgressBinding bindProgressRoot(Object obj) {
        // An empty slot gives null to the superclass rather than a call to bind with a null view.
        if (obj != null) {
            return CircleProgressBinding.bind((View) obj);
        }
        return null;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock, but the included binding runs outside it, so this
            // binding's lock is never held while the child executes.
            this.dirtyFlags = 0L;
        }
        this.progressHolder.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any local bit is set or, failing that, if the included binding reports
            // pending work.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set here. Bit 1 comes from onFieldChange, and either bit makes
            // hasPendingBindings return true.
            this.dirtyFlags = 2L;
        }
        this.progressHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Only the pair (0, 0) is observed; it sets bit 1 and returns true. Any other pair returns
        // false and marks nothing dirty.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            if (i2 != 0) {
                return false;
            }
            this.dirtyFlags |= 1;
            return true;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // No variables exist here, so every call reports success and changes nothing.
        return true;
    }
}

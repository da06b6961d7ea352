/*
 * Data binding implementation for a goal details layout. It maps the inflated view tree into
 * fields, records which bound variables changed as bits in mDirtyFlags, and applies only the
 * affected view updates in executeBindings. Each setter stores its value, sets its own bit under
 * the instance lock, reports the change with the same id that setVariable dispatches on, and
 * requests a rebind. executeBindings takes and clears the flags in one step, turns Boolean
 * variables into VISIBLE or GONE, and writes text, visibility and seek bar tint only to views
 * whose inputs changed. invalidateAll sets a single bit that every view-update check includes, so
 * it forces a full refresh.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnovik.learning.R;
import com.zalnovik.learning.ui.ExpandableLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.DataBindingComponent;

public final class GoalDetailsBinding2 extends GoalDetailsBinding {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills. These views occupy slots
     * 17 to 55, and the constructor's casts read the same slots, so the map and the casts must
     * change together.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX;
    /**
     * Holds one bit per bound variable, from 0x1 to 0x20000, plus 0x80000 for a full refresh.
     * executeBindings also ORs higher bits into its local copy to steer the combined visibility
     * calculation. Setters, hasPendingBindings, invalidateAll and executeBindings touch it only
     * inside synchronized(this).
     */
    public long mDirtyFlags;
    /**
     * This is cast from slot 6 here instead of being passed to the superclass. executeBindings
     * shows or hides it according to seekBarEnabled.
     */
    public final ConstraintLayout rootLayout;

    static {
        VIEW_ID_TO_INDEX = new SparseIntArray();
        VIEW_ID_TO_INDEX.put(R.id.coordinatorLayout, 17);
        VIEW_ID_TO_INDEX.put(R.id.app_bar, 18);
        VIEW_ID_TO_INDEX.put(R.id.goalDetailCollapsingToolbar, 19);
        VIEW_ID_TO_INDEX.put(R.id.guidelineLeft, 20);
        VIEW_ID_TO_INDEX.put(R.id.guidelineRight, 21);
        VIEW_ID_TO_INDEX.put(R.id.goalDetailsParentView, 22);
        VIEW_ID_TO_INDEX.put(R.id.txtGoalDetailsGoalDescription, 23);
        VIEW_ID_TO_INDEX.put(R.id.barrier_top, 24);
        VIEW_ID_TO_INDEX.put(R.id.constraintLayoutSummaryCard, 25);
        VIEW_ID_TO_INDEX.put(R.id.textViewSummaryCard, 26);
        VIEW_ID_TO_INDEX.put(R.id.imageViewExpandable, 27);
        VIEW_ID_TO_INDEX.put(R.id.separator, 28);
        VIEW_ID_TO_INDEX.put(R.id.expandableLayout, 29);
        VIEW_ID_TO_INDEX.put(R.id.linearLayoutInformation, 30);
        VIEW_ID_TO_INDEX.put(R.id.constraintLayoutCategory, 31);
        VIEW_ID_TO_INDEX.put(R.id.textViewPerspectiveCategory, 32);
        VIEW_ID_TO_INDEX.put(R.id.imageViewExpandable2, 33);
        VIEW_ID_TO_INDEX.put(R.id.separator2, 34);
        VIEW_ID_TO_INDEX.put(R.id.expandableLayout2, 35);
        VIEW_ID_TO_INDEX.put(R.id.goalAlignment, 36);
        VIEW_ID_TO_INDEX.put(R.id.constraintLayoutGoalAlignment, 37);
        VIEW_ID_TO_INDEX.put(R.id.textViewGoalAlignment, 38);
        VIEW_ID_TO_INDEX.put(R.id.imageViewExpandable3, 39);
        VIEW_ID_TO_INDEX.put(R.id.separator3, 40);
        VIEW_ID_TO_INDEX.put(R.id.expandableLayout3, 41);
        VIEW_ID_TO_INDEX.put(R.id.materialCardView1, 42);
        VIEW_ID_TO_INDEX.put(R.id.appCompatAlignGoalImageView1, 43);
        VIEW_ID_TO_INDEX.put(R.id.textViewAlignGoalTitle1, 44);
        VIEW_ID_TO_INDEX.put(R.id.separatorMaterial1, 45);
        VIEW_ID_TO_INDEX.put(R.id.materialCardView2, 46);
        VIEW_ID_TO_INDEX.put(R.id.appCompatAlignGoalImageView2, 47);
        VIEW_ID_TO_INDEX.put(R.id.textViewAlignGoalTitle2, 48);
        VIEW_ID_TO_INDEX.put(R.id.separatorMaterial2, 49);
        VIEW_ID_TO_INDEX.put(R.id.materialCardView3, 50);
        VIEW_ID_TO_INDEX.put(R.id.appCompatAlignGoalImageView3, 51);
        VIEW_ID_TO_INDEX.put(R.id.textViewAlignGoalTitle3, 52);
        VIEW_ID_TO_INDEX.put(R.id.tabLayoutGoalDetails, 53);
        VIEW_ID_TO_INDEX.put(R.id.guidelineLeft1, 54);
        VIEW_ID_TO_INDEX.put(R.id.guidelineRight1, 55);
    }

    public GoalDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // 56 is the slot count, one more than the highest index, 55, used in VIEW_ID_TO_INDEX and
        // in the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, null, VIEW_ID_TO_INDEX));
    }

    // The view tree is mapped once and the resulting array is shared by all casts below.
    private GoalDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppBarLayout) bindings[18],
                (AppCompatImageView) bindings[43],
                (AppCompatImageView) bindings[47],
                (AppCompatImageView) bindings[51],
                (ConstraintLayout) bindings[37],
                (CoordinatorLayout) bindings[17],
                (AppCompatImageView) bindings[5],
                (ExpandableLayout) bindings[29],
                (ExpandableLayout) bindings[35],
                (ExpandableLayout) bindings[41],
                (ConstraintLayout) bindings[15],
                (MaterialCardView) bindings[11],
                (AppCompatTextView) bindings[14],
                (MaterialCardView) bindings[10],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[13],
                (AppCompatSeekBar) bindings[8],
                (MaterialCardView) bindings[2],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (Guideline) bindings[20],
                (Guideline) bindings[54],
                (Guideline) bindings[21],
                (Guideline) bindings[55],
                (AppCompatImageView) bindings[27],
                (AppCompatImageView) bindings[33],
                (AppCompatImageView) bindings[39],
                (LinearLayout) bindings[30],
                (FrameLayout) bindings[42],
                (FrameLayout) bindings[46],
                (FrameLayout) bindings[50],
                (AppCompatTextView) bindings[7],
                (View) bindings[28],
                (View) bindings[34],
                (View) bindings[40],
                (View) bindings[45],
                (View) bindings[49],
                (SwipeRefreshLayout) bindings[0],
                (TabLayout) bindings[53],
                (AppCompatTextView) bindings[44],
                (AppCompatTextView) bindings[48],
                (AppCompatTextView) bindings[52],
                (AppCompatTextView) bindings[38],
                (AppCompatTextView) bindings[32],
                (AppCompatTextView) bindings[23],
                (AppCompatTextView) bindings[1],
                (ViewPager2) bindings[16]);

        // Nonzero, so hasPendingBindings reports work at once. invalidateAll at the end of this
        // constructor replaces it with the full-refresh bit before requesting the first rebind.
        this.mDirtyFlags = -1L;
        // Clears the tags on the bound views once mapBindings has built the array from the tree.
        FeatureCard.setTag(null);
        alignedContainer.setTag(null);
        mboundView10.setTag(null);
        expandedContent.setTag(null);
        categoryContainer.setTag(null);
        alignmentCardContainer.setTag(null);
        summaryCardContainer.setTag(null);
        seekBarView.setTag(null);
        mboundView2.setTag(null);
        percentageView.setTag(null);
        summaryTextView.setTag(null);
        perspectiveView.setTag(null);
        // Assigned after super() because this field belongs to this class, not to
        // GoalDetailsBinding. A layout whose slot 6 is not a ConstraintLayout fails here with
        // ClassCastException.
        rootLayout = (ConstraintLayout) bindings[6];
        rootLayout.setTag(null);
        summaryLabelView.setTag(null);
        goalNameView.setTag(null);
        alignmentTitleView.setTag(null);
        alignedDivider.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass with every view update enabled.
        invalidateAll();
    }

    /**
     * Bit 0x20. On the next pass it sets alignmentCardContainer's visibility and is one input to
     * mboundView10's combined visibility. The value is stored before the bit is set under the
     * lock, so a pass that sees the bit also reads the new value. The same holds for every setter
     * here.
     */
    @Override
    public void setCategoryVisible(Boolean categoryVisible) {
        this.categoryVisible = categoryVisible;
        synchronized(this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    /**
     * Bit 0x4000. It drives summaryCardContainer's visibility and is the second input to
     * mboundView10's combined visibility. 68 is also the id that setVariable routes here.
     */
    @Override
    public void setInAlignment(Boolean inAlignment) {
        this.inAlignment = inAlignment;
        synchronized(this) {
            this.mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    /**
     * Bit 0x100. Despite the name, it controls rootLayout's visibility, not the seek bar itself.
     */
    @Override
    public void setSeekBarEnabled(Boolean seekBarEnabled) {
        this.seekBarEnabled = seekBarEnabled;
        synchronized(this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    /**
     * Bit 0x200. It shows or hides seekBarView.
     */
    @Override
    public void setShowCategory(Boolean showCategory) {
        this.showCategory = showCategory;
        synchronized(this) {
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    /**
     * Bit 0x8. One value controls the visibility of both summaryTextView and perspectiveView.
     */
    @Override
    public void setFeatureEnabled(Boolean featureEnabled) {
        this.featureEnabled = featureEnabled;
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * Bit 0x10000. It shows or hides mboundView2.
     */
    @Override
    public void setShowMaterialCard(Boolean showMaterialCard) {
        this.showMaterialCard = showMaterialCard;
        synchronized(this) {
            this.mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * Bit 0x1. It shows or hides categoryContainer.
     */
    @Override
    public void setExpandableOpen(Boolean expandableOpen) {
        this.expandableOpen = expandableOpen;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    /**
     * Bit 0x40. It sets the visibility of alignedContainer and alignedDivider together.
     */
    @Override
    public void setAlignedVisible(Boolean alignedVisible) {
        this.alignedVisible = alignedVisible;
        synchronized(this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    /**
     * Bit 0x10. It becomes summaryTextView's text, while that view's visibility comes from
     * featureEnabled.
     */
    @Override
    public void setSummaryText(String summaryText) {
        this.summaryText = summaryText;
        synchronized(this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        Boolean expandableOpen;
        String goalName;
        Boolean featureEnabled;
        String summaryText;
        Boolean categoryVisible;
        Boolean alignedVisible;
        int tintColor;
        Boolean seekBarEnabled;
        Boolean showCategory;
        Boolean seekBarVisible;
        String perspectiveCategory;
        String alignmentTitle;
        Boolean inAlignment;
        String summary;
        Boolean showMaterialCard;
        Boolean expanded;
        // Snapshot and reset under the lock, so a setter running during this pass sets its bit for
        // the next pass instead of having it lost.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are read after the snapshot, so a value changed mid-pass is applied now and again
        // on the following pass.
        expandableOpen = this.expandableOpen;
        goalName = this.goalName;
        featureEnabled = this.featureEnabled;
        summaryText = this.summaryText;
        categoryVisible = this.categoryVisible;
        alignedVisible = this.alignedVisible;
        tintColor = this.tintColor;
        seekBarEnabled = this.seekBarEnabled;
        showCategory = this.showCategory;
        seekBarVisible = this.seekBarVisible;
        perspectiveCategory = this.perspectiveCategory;
        alignmentTitle = this.alignmentTitle;
        inAlignment = this.inAlignment;
        summary = this.summary;
        showMaterialCard = this.showMaterialCard;
        expanded = this.expanded;

        // Each block below tests its variable's bit together with 0x80000, so it runs after that
        // setter or after invalidateAll. The 0 in an else branch is never applied, because the
        // matching view update uses the same mask. For example, expandableOpen true gives
        // View.VISIBLE for categoryContainer.
        long expandableOpenDirty = mDirtyFlags & 0x80001L;
        int expandableOpenVisibility;
        if (expandableOpenDirty != 0L) {
            boolean isExpandableOpen = safeUnbox(expandableOpen);
            if (expandableOpenDirty != 0L) {
                mDirtyFlags |= isExpandableOpen ? 536870912L : 268435456L;
            }
            expandableOpenVisibility = isExpandableOpen ? View.VISIBLE : View.GONE;
        } else {
            expandableOpenVisibility = 0;
        }

        String goalNameCardText;
        if ((mDirtyFlags & 0x80004L) != 0L) {
            // percentageView gets goalName followed by the percentage_sym string, looked up
            // through percentageView's own resources.
            goalNameCardText = FileDirUtils.stringBuilderOf(goalName).append(percentageView.getResources().getString(R.string.percentage_sym)).toString();
        } else {
            goalNameCardText = null;
        }

        // featureEnabled feeds two views at once, summaryTextView and perspectiveView.
        long featureEnabledDirty = mDirtyFlags & 0x80008L;
        int featureVisibility;
        if (featureEnabledDirty != 0L) {
            boolean isFeatureEnabled = safeUnbox(featureEnabled);
            if (featureEnabledDirty != 0L) {
                mDirtyFlags |= isFeatureEnabled ? 137438953472L : 68719476736L;
            }
            featureVisibility = isFeatureEnabled ? View.VISIBLE : View.GONE;
        } else {
            featureVisibility = 0;
        }

        // categoryVisible is used twice: here for alignmentCardContainer, and again below in
        // mboundView10's combined visibility.
        long categoryVisibleDirty = mDirtyFlags & 0x80020L;
        int categoryVisibility;
        if (categoryVisibleDirty != 0L) {
            boolean isCategoryVisible = safeUnbox(categoryVisible);
            if (categoryVisibleDirty != 0L) {
                mDirtyFlags |= isCategoryVisible ? 0x8000000000L : 0x4000000000L;
            }
            categoryVisibility = isCategoryVisible ? View.VISIBLE : View.GONE;
        } else {
            categoryVisibility = 0;
        }

        long alignedVisibleDirty = mDirtyFlags & 0x80040L;
        int alignedVisibility;
        if (alignedVisibleDirty != 0L) {
            boolean isAlignedVisible = safeUnbox(alignedVisible);
            if (alignedVisibleDirty != 0L) {
                mDirtyFlags |= isAlignedVisible ? 2097152L : 1048576L;
            }
            alignedVisibility = isAlignedVisible ? View.VISIBLE : View.GONE;
        } else {
            alignedVisibility = 0;
        }

        // The result goes to rootLayout, not to seekBarView.
        long seekBarEnabledDirty = mDirtyFlags & 0x80100L;
        int seekBarEnabledVisibility;
        if (seekBarEnabledDirty != 0L) {
            boolean isSeekBarEnabled = safeUnbox(seekBarEnabled);
            if (seekBarEnabledDirty != 0L) {
                mDirtyFlags |= isSeekBarEnabled ? 35184372088832L : 17592186044416L;
            }
            seekBarEnabledVisibility = isSeekBarEnabled ? View.VISIBLE : View.GONE;
        } else {
            seekBarEnabledVisibility = 0;
        }

        // The result goes to seekBarView.
        long showCategoryDirty = mDirtyFlags & 0x80200L;
        int showCategoryVisibility;
        if (showCategoryDirty != 0L) {
            boolean isShowCategory = safeUnbox(showCategory);
            if (showCategoryDirty != 0L) {
                mDirtyFlags |= isShowCategory ? 134217728L : 67108864L;
            }
            showCategoryVisibility = isShowCategory ? View.VISIBLE : View.GONE;
        } else {
            showCategoryVisibility = 0;
        }

        // The result goes to FeatureCard.
        long seekBarVisibleDirty = mDirtyFlags & 0x80400L;
        int seekBarVisibility;
        if (seekBarVisibleDirty != 0L) {
            boolean isSeekBarVisible = safeUnbox(seekBarVisible);
            if (seekBarVisibleDirty != 0L) {
                mDirtyFlags |= isSeekBarVisible ? 2147483648L : 1073741824L;
            }
            seekBarVisibility = isSeekBarVisible ? View.VISIBLE : View.GONE;
        } else {
            seekBarVisibility = 0;
        }

        long inAlignmentDirty = mDirtyFlags & 0x84000L;
        int inAlignmentVisibility;
        if (inAlignmentDirty != 0L) {
            boolean isInAlignment = safeUnbox(inAlignment);
            if (inAlignmentDirty != 0L) {
                mDirtyFlags |= isInAlignment ? 0x20000000000L : 0x10000000000L;
            }
            inAlignmentVisibility = isInAlignment ? View.VISIBLE : View.GONE;
        } else {
            inAlignmentVisibility = 0;
        }

        // The result goes to mboundView2.
        long showMaterialCardDirty = mDirtyFlags & 0x90000L;
        int materialCardVisibility;
        if (showMaterialCardDirty != 0L) {
            boolean isShowMaterialCard = safeUnbox(showMaterialCard);
            if (showMaterialCardDirty != 0L) {
                mDirtyFlags |= isShowMaterialCard ? 8796093022208L : 4398046511104L;
            }
            materialCardVisibility = isShowMaterialCard ? View.VISIBLE : View.GONE;
        } else {
            materialCardVisibility = 0;
        }

        // mboundView10 is shown while the goal is expanded, in alignment or its category is visible.
        boolean isExpanded;
        int expandedVisibility;
        // 0xa4020 combines the bits for expanded (0x20000), inAlignment (0x4000) and
        // categoryVisible (0x20) with the refresh bit, so a change to any of them recomputes the
        // combined result.
        if ((mDirtyFlags & 0xa4020L) != 0L) {
            boolean expandedValue = safeUnbox(expanded);
            if ((mDirtyFlags & 0xa0000L) != 0L) {
                mDirtyFlags |= expandedValue ? 8388608L : 4194304L;
            }
            // It is applied only when expanded or the refresh bit is dirty. In that case it
            // reduces to VISIBLE when expanded is true and GONE otherwise.
            expandedVisibility = (mDirtyFlags & 0xa0000L) != 0L && !expandedValue ? View.GONE : View.VISIBLE;
            isExpanded = expandedValue;
            if ((mDirtyFlags & 0xa4020L) != 0L) {
                // Setting 0x1000000 when not expanded is what lets the next block read
                // inAlignment. When expanded is true, that read is skipped.
                mDirtyFlags |= isExpanded ? 0x2000000L : 0x1000000L;
            }
        } else {
            isExpanded = false;
            expandedVisibility = 0;
        }

        boolean expandedOrInAlignment;
        // Runs only when expanded is false, so together with the next block this gives expanded ||
        // inAlignment with short-circuiting.
        if ((mDirtyFlags & 0x1000000L) != 0L) {
            boolean isInAlignment = safeUnbox(inAlignment);
            if ((mDirtyFlags & 0x84000L) != 0L) {
                mDirtyFlags |= isInAlignment ? 0x20000000000L : 0x10000000000L;
            }
            expandedOrInAlignment = isInAlignment;
        } else {
            expandedOrInAlignment = false;
        }

        long expandedOrInAlignmentDirty = mDirtyFlags & 0xa4020L;
        if (expandedOrInAlignmentDirty != 0L) {
            if (isExpanded) {
                expandedOrInAlignment = true;
            }
            if (expandedOrInAlignmentDirty != 0L) {
                // 0x100000000 marks that neither expanded nor inAlignment holds. That is the only
                // case in which categoryVisible is consulted next.
                mDirtyFlags |= expandedOrInAlignment ? 0x200000000L : 0x100000000L;
            }
        } else {
            expandedOrInAlignment = false;
        }

        boolean categoryShown;
        if ((mDirtyFlags & 0x100000000L) != 0L) {
            boolean isCategoryVisible = safeUnbox(categoryVisible);
            if ((mDirtyFlags & 0x80020L) != 0L) {
                mDirtyFlags |= isCategoryVisible ? 0x8000000000L : 0x4000000000L;
            }
            categoryShown = isCategoryVisible;
        } else {
            categoryShown = false;
        }

        long combinedDirty = mDirtyFlags & 0xa4020L;
        // For example, with expanded false, inAlignment false and categoryVisible true, bits
        // 0x1000000 and 0x100000000 are set, categoryShown is true, and mboundView10 becomes
        // VISIBLE. With all three false it becomes GONE.
        boolean combinedShown = true;
        int combinedVisibility;
        if (combinedDirty != 0L) {
            if (!expandedOrInAlignment) {
                combinedShown = categoryShown;
            }
            if (combinedDirty != 0L) {
                mDirtyFlags |= combinedShown ? 34359738368L : 17179869184L;
            }
            combinedVisibility = combinedShown ? View.VISIBLE : View.GONE;
        } else {
            combinedVisibility = 0;
        }

        // Each view write is gated by the mask that produced its value, and every mask includes
        // 0x80000, so invalidateAll refreshes all of them.
        if ((mDirtyFlags & 0x80400L) != 0L) {
            FeatureCard.setVisibility(seekBarVisibility);
        }
        if ((mDirtyFlags & 0x80040L) != 0L) {
            alignedContainer.setVisibility(alignedVisibility);
            alignedDivider.setVisibility(alignedVisibility);
        }
        if ((mDirtyFlags & 0xa4020L) != 0L) {
            mboundView10.setVisibility(combinedVisibility);
        }
        if ((mDirtyFlags & 0xa0000L) != 0L) {
            expandedContent.setVisibility(expandedVisibility);
        }
        if ((mDirtyFlags & 0x80001L) != 0L) {
            categoryContainer.setVisibility(expandableOpenVisibility);
        }
        if ((mDirtyFlags & 0x80020L) != 0L) {
            alignmentCardContainer.setVisibility(categoryVisibility);
        }
        if ((mDirtyFlags & 0x84000L) != 0L) {
            summaryCardContainer.setVisibility(inAlignmentVisibility);
        }
        // Progress and thumb tint lists exist only from API 21, so older devices keep the default
        // seek bar colors. ColorStateList.valueOf applies the one tintColor to every state.
        if ((0x80080L & mDirtyFlags) != 0L && SDK_INT >= 21) {
            seekBarView.setProgressTintList(ColorStateList.valueOf(tintColor));
            seekBarView.setThumbTintList(ColorStateList.valueOf(tintColor));
        }
        if ((mDirtyFlags & 0x80200L) != 0L) {
            seekBarView.setVisibility(showCategoryVisibility);
        }
        if ((mDirtyFlags & 0x90000L) != 0L) {
            mboundView2.setVisibility(materialCardVisibility);
        }
        if ((mDirtyFlags & 0x80004L) != 0L) {
            TextViewBindingAdapter.setText(percentageView, goalNameCardText);
        }
        if ((0x80010L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(summaryTextView, summaryText);
        }
        if ((mDirtyFlags & 0x80008L) != 0L) {
            summaryTextView.setVisibility(featureVisibility);
            perspectiveView.setVisibility(featureVisibility);
        }
        // perspectiveView's text comes from perspectiveCategory, while its visibility was set
        // above from featureEnabled.
        if ((0x80800L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(perspectiveView, perspectiveCategory);
        }
        if ((mDirtyFlags & 0x80100L) != 0L) {
            rootLayout.setVisibility(seekBarEnabledVisibility);
        }
        // summaryLabelView shows summary, which is a different variable from summaryText.
        if ((0x88000L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(summaryLabelView, summary);
        }
        if ((mDirtyFlags & 0x81000L) != 0L) {
            TextViewBindingAdapter.setText(alignmentTitleView, alignmentTitle);
        }
    }

    /**
     * Returns true while any bit is set. That includes the -1 from the constructor and any bits
     * set by setters since the last pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces every pending bit with the single refresh bit 0x80000 (524288). Because each view
     * update in executeBindings tests that bit, the next pass rewrites all bound views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 524288;
        }
        requestRebind();
    }

    @Override
    public boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for unknown ids. A value of the
     * wrong type throws ClassCastException. Id 26 unboxes an Integer into setTintColor(int), so a
     * null there throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (74 == variableId) {
            setExpandableOpen((Boolean) variable);
        } else if (1 == variableId) {
            Boolean alignedExpanded = (Boolean) variable;
        } else if (24 == variableId) {
            setGoalName((String) variable);
        } else if (72 == variableId) {
            setFeatureEnabled((Boolean) variable);
        } else if (79 == variableId) {
            setSummaryText((String) variable);
        } else if (67 == variableId) {
            setCategoryVisible((Boolean) variable);
        } else if (75 == variableId) {
            setAlignedVisible((Boolean) variable);
        } else if (26 == variableId) {
            setTintColor((Integer) variable);
        } else if (70 == variableId) {
            setSeekBarEnabled((Boolean) variable);
        } else if (71 == variableId) {
            setShowCategory((Boolean) variable);
        } else if (62 == variableId) {
            setSeekBarVisible((Boolean) variable);
        } else if (29 == variableId) {
            setPerspectiveCategory((String) variable);
        } else if (31 == variableId) {
            setAlignmentTitle((String) variable);
        } else if (23 == variableId) {
            String goalDescription = (String) variable;
        } else if (68 == variableId) {
            setInAlignment((Boolean) variable);
        } else if (55 == variableId) {
            setSummary((String) variable);
        } else if (73 == variableId) {
            setShowMaterialCard((Boolean) variable);
        } else if (58 == variableId) {
            setExpanded((Boolean) variable);
        } else if (60 == variableId) {
            Boolean alignmentExpanded = (Boolean) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4. On the next pass it is combined with the percentage symbol into percentageView's
     * text.
     */
    @Override
    public void setGoalName(String goalName) {
        this.goalName = goalName;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Bit 0x80. It is a plain int, so it is used as a color directly for both seek bar tint lists
     * on API 21 and later.
     */
    @Override
    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        synchronized(this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Bit 0x800. It becomes perspectiveView's text.
     */
    @Override
    public void setPerspectiveCategory(String perspectiveCategory) {
        this.perspectiveCategory = perspectiveCategory;
        synchronized(this) {
            this.mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Bit 0x1000. It becomes alignmentTitleView's text.
     */
    @Override
    public void setAlignmentTitle(String alignmentTitle) {
        this.alignmentTitle = alignmentTitle;
        synchronized(this) {
            this.mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Bit 0x8000. It becomes summaryLabelView's text.
     */
    @Override
    public void setSummary(String summary) {
        this.summary = summary;
        synchronized(this) {
            this.mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    /**
     * Bit 0x20000. It sets expandedContent's visibility and is the first input checked for
     * mboundView10's combined visibility.
     */
    @Override
    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            this.mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Bit 0x400. It controls FeatureCard's visibility.
     */
    @Override
    public void setSeekBarVisible(Boolean seekBarVisible) {
        this.seekBarVisible = seekBarVisible;
        synchronized(this) {
            this.mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

}

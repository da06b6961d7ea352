/*
 * Data binding for a goal list screen. Each of six setters stores a variable, marks its bit in
 * dirtyFlags under the object's lock and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. The expanded flag switches between
 * the recycler view and the description view, the tab index drives a progress indicator and a
 * percentage badge, and the description feeds a sort-by label. setVariable routes generic binding
 * ids to the setters.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.R$id;
import com.zalnovik.learning.R$string;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.databinding.DataBindingComponent;

public final class GoalFilterBinding extends DetailViewHolder {

    public static final SparseIntArray viewIdToIndex;
    /**
     * Bits are 1 title, 2 expanded, 4 subtitle, 8 tabIndex, 16 imageUrl and 32 description; each
     * mask in executeBindings is one variable's bit plus 64, so 72 means tabIndex or a full
     * rebind.
     */
    public long dirtyFlags;

    public GoalFilterBinding(DataBindingComponent bindingComponent, View view, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, NestedScrollView nestedScrollView, AppCompatImageView appCompatImageView, RecyclerView recyclerView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, ProgressBar progressBar, ProgressBar progressBar2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, CircularProgressIndicator circularProgressIndicator, AppCompatTextView appCompatTextView5) {
        super(bindingComponent, view, coordinatorLayout, appBarLayout, nestedScrollView, appCompatImageView, recyclerView, constraintLayout, appCompatTextView, appCompatTextView2, progressBar, progressBar2, appCompatTextView3, appCompatTextView4, circularProgressIndicator, appCompatTextView5);
    }

    @Override
    public final void executeBindings() {
        long j;
        int visibility;
        int visibility2 = 0;
        String str2;
        String str3 = null;
        // Copying and clearing under the lock means a setter that runs during binding leaves its
        // bit for the next pass instead of having it wiped.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str4 = this.title;
        Boolean bool = this.expanded;
        String str5 = this.subtitle;
        int i = this.tabIndex;
        String str6 = this.imageUrl;
        String str7 = this.description;
        // each dirty bit marks one changed variable, 64 marks a full rebind
        if ((66 & j) != 0) {
            boolean z = ViewDataBinding.safeUnbox(bool);
            if ((66 & j) != 0) {
                j = z ? j | 1280 : j | 640;
            }
            // 0 and 8 are View.VISIBLE and View.GONE: expanded true shows the recycler view and
            // hides the description view, and false does the reverse.
            if (z) {
                visibility = 0;
            } else {
                visibility = 8;
            }
            if (z) {
                visibility2 = 8;
            }
        } else {
            visibility = 0;
        }
        if ((j & 72) != 0) {
            // Badge text is the tab index followed by the percentage_sym string, so a tab index of
            // 75 gives "75" plus that symbol.
            str2 = StringBuilders.from(String.valueOf(i)).append(this.badgeView.getResources().getString(R$string.percentage_sym)).toString();
        } else {
            str2 = null;
        }
        if ((j & 96) != 0) {
            // The sort label joins the res_sort_by string, a space and the description; a null
            // description appears as "null" through string concatenation.
            str3 = this.titleView.getResources().getString(R$string.res_sort_by) + " " + str7;
        }
        if ((j & 66) != 0) {
            this.descriptionView.setVisibility(visibility2);
            this.recyclerView.setVisibility(visibility);
        }
        if ((96 & j) != 0) {
            // Content description is set only when ViewDataBinding.SDK_INT is at least 4, while
            // the text is set in every case.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.titleView.setContentDescription(str3);
            }
            TextViewBindingAdapter.setText(this.titleView, str7);
        }
        // imageUrl goes to subtitleView, subtitle to statusView and title to footerView, each as
        // plain text.
        if ((80 & j) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, str6);
        }
        if ((68 & j) != 0) {
            TextViewBindingAdapter.setText(this.statusView, str5);
        }
        if ((j & 65) != 0) {
            TextViewBindingAdapter.setText(this.footerView, str4);
        }
        if ((j & 72) != 0) {
            this.progressIndicator.setProgress(i);
            TextViewBindingAdapter.setText(this.badgeView, str2);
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
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean k(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Maps binding ids 45 title, 65 expanded, 44 subtitle, 27 tabIndex, 85 imageUrl and 77
        // description; any other id returns false, and a null value for id 27 throws when unboxed.
        if (45 == i) {
            setTitle((String) obj);
            return true;
        } else if (65 == i) {
            setExpanded((Boolean) obj);
            return true;
        } else if (44 == i) {
            setSubtitle((String) obj);
            return true;
        } else if (27 == i) {
            setTabIndex(((Integer) obj).intValue());
            return true;
        } else if (85 == i) {
            setImageUrl((String) obj);
            return true;
        } else if (77 != i) {
            return false;
        } else {
            setDescription((String) obj);
            return true;
        }
    }

    /**
     * Every setter follows the same order: store the field, set its dirty bit under the lock,
     * notify the property id, then request a rebind.
     */
    @Override
    public final void setTabIndex(int i) {
        this.tabIndex = i;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public final void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public final void setExpanded(Boolean bool) {
        this.expanded = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(65);
        requestRebind();
    }

    @Override
    public final void setDescription(String str) {
        this.description = str;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }

    @Override
    public final void setImageUrl(String str) {
        this.imageUrl = str;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(85);
        requestRebind();
    }

    static {
        // Maps seven layout view ids to indices 9 through 15.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R$id.app_bar, 9);
        sparseIntArray.put(R$id.goalProgress, 10);
        sparseIntArray.put(R$id.totalCompleteText, 11);
        sparseIntArray.put(R$id.goalFilter, 12);
        sparseIntArray.put(R$id.goalListFilterParent, 13);
        sparseIntArray.put(R$id.loadingGoalList, 14);
        sparseIntArray.put(R$id.loadingBottomGoalList, 15);
    }
}

/*
 * Data-binding implementation for the home screen layout. The constructor pulls each view out of
 * the root by id, wraps the two playlist-metrics includes in their own bindings and marks
 * everything dirty. The setters and setVariable store a value, set its dirty bit under the
 * instance lock and request a rebind. executeBindings later takes the accumulated bits and pushes
 * only the affected values into the two includes. Bits 1 and 2 record changes reported by the
 * includes, 4 the title, 8 the banner flag, 16 the carousel flag and 32 a full refresh.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovik.learning.carousels.CarouselModernRecyclerView;

import com.zalnovik.learning.R;
import com.zalnovik.learning.home.MarketingBannerView;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.DataBindingComponent;

public final class HomeMetricsBinding extends MarketingBannerBinding {
    /**
     * Guarded by this instance's monitor: setters OR bits in, and executeBindings reads and clears
     * them in one locked step, so a change arriving between the read and the reset is not lost.
     */
    public long dirtyFlags;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized for twenty-four bound views. Index 1 holds both includes at slots 2 and 3, and
        // sViewsWithIds gives the id-only views slots 4 to 23.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(24);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"main_layout_playlist_metrics", "main_layout_playlist_metrics"}, new int[]{2, 3}, new int[]{R.layout.main_layout_playlist_metrics, R.layout.main_layout_playlist_metrics});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.homeScrollView, 4);
        sparseIntArray.put(R.id.homeBanner, 5);
        sparseIntArray.put(R.id.homeTextviewHi, 6);
        sparseIntArray.put(R.id.homeTextviewWelcome, 7);
        sparseIntArray.put(R.id.pastDue, 8);
        sparseIntArray.put(R.id.pastDueIcon, 9);
        sparseIntArray.put(R.id.pastDueCount, 10);
        sparseIntArray.put(R.id.pastDueTitle, 11);
        sparseIntArray.put(R.id.dueSoon, 12);
        sparseIntArray.put(R.id.dueSoonIcon, 13);
        sparseIntArray.put(R.id.dueSoonCount, 14);
        sparseIntArray.put(R.id.dueSoonTitle, 15);
        sparseIntArray.put(R.id.noDue, 16);
        sparseIntArray.put(R.id.noDueIcon, 17);
        sparseIntArray.put(R.id.noDueCount, 18);
        sparseIntArray.put(R.id.noDueTitle, 19);
        sparseIntArray.put(R.id.transcriptMetricsGroup, 20);
        sparseIntArray.put(R.id.homeCarouselsContainer, 21);
        sparseIntArray.put(R.id.guidelineLeft, 22);
        sparseIntArray.put(R.id.guidelineRight, 23);
    }

    public HomeMetricsBinding(DataBindingComponent bindingComponent, View view, MaterialCardView materialCardView, TextView textView, Guideline guideline, Guideline guideline2, MarketingBannerView marketingBannerView, CarouselModernRecyclerView carouselModernRecyclerView, ConstraintLayout constraintLayout, SwipeRefreshLayout swipeRefreshLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, PlaylistMetricsBaseBinding observableValue, PlaylistMetricsBaseBinding observableValue2, MaterialCardView materialCardView2, TextView textView2, MaterialCardView materialCardView3, TextView textView3, Group group) {
        super(bindingComponent, view, materialCardView, textView, guideline, guideline2, marketingBannerView, carouselModernRecyclerView, constraintLayout, swipeRefreshLayout, appCompatTextView, appCompatTextView2, observableValue, observableValue2, materialCardView2, textView2, materialCardView3, textView3, group);
    }

    /**
     * Binds fragment_home's views by id (the data-binding compiler's mapping of the layout); the two
     * main_layout_playlist_metrics includes are metricsPrimary and metricsSecondary.
     */
    public HomeMetricsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, root.findViewById(R.id.dueSoon), root.findViewById(R.id.dueSoonCount),
                root.findViewById(R.id.guidelineLeft), root.findViewById(R.id.guidelineRight),
                root.findViewById(R.id.homeBanner), root.findViewById(R.id.homeCarouselsContainer),
                root.findViewById(R.id.homeContainer), root.findViewById(R.id.homeSwipeRefresh),
                root.findViewById(R.id.homeTextviewHi), root.findViewById(R.id.homeTextviewWelcome),
                PlaylistMetricsBinding.bind(root.findViewById(R.id.metricsPrimary), bindingComponent),
                PlaylistMetricsBinding.bind(root.findViewById(R.id.metricsSecondary), bindingComponent),
                root.findViewById(R.id.noDue), root.findViewById(R.id.noDueCount),
                root.findViewById(R.id.pastDue), root.findViewById(R.id.pastDueCount),
                root.findViewById(R.id.transcriptMetricsGroup));
        // The includes are registered as contained bindings before invalidateAll, which sets the
        // full-refresh bit, invalidates both includes and requests the first rebind.
        setRootTag(root);
        setContainedBinding(this.primaryAction);
        setContainedBinding(this.secondaryAction);
        invalidateAll();
    }

    /**
     * Passes a null DataBindingComponent, which also reaches the includes' bind calls.
     */
    public static HomeMetricsBinding bind(View view) {
        return new HomeMetricsBinding(null, view);
    }

    @Override
    public final void setTitle(String title) {
        // The title uses dirty bit 4 and property id 31, the same id setVariable dispatches on.
        // The two Boolean setters follow the same steps with bits 8 and 16 and ids 64 and 69.
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public final void setBannerVisible(Boolean visible) {
        this.showBanner = visible;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override
    public final void setCarouselVisible(Boolean visible) {
        this.showCarousel = visible;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Each mask combines a value's own bit with the full-refresh bit 32: 40 for the banner
        // flag, 48 for the carousel flag and 36 for the title, so a full refresh re-applies all
        // three.
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String titleValue = this.title;
        Boolean showBannerValue = this.showBanner;
        Boolean showCarouselValue = this.showCarousel;
        int primaryVisibility = 0;
        int secondaryVisibility = 0;
        if ((flags & 40) != 0) {
            // safeUnbox turns null into false, so an unset flag hides the view:
            // setBannerVisible(null) gives the primary include's root visibility 8 (View.GONE),
            // while TRUE gives 0 (View.VISIBLE).
            boolean isBannerShown = ViewDataBinding.safeUnbox(showBannerValue);
            if ((flags & 40) != 0) {
                flags |= isBannerShown ? 512L : 256L;
            }
            primaryVisibility = isBannerShown ? 0 : 8;
        }
        if ((flags & 48) != 0) {
            boolean isCarouselShown = ViewDataBinding.safeUnbox(showCarouselValue);
            if ((flags & 48) != 0) {
                flags |= isCarouselShown ? 128L : 64L;
            }
            secondaryVisibility = isCarouselShown ? 0 : 8;
        }
        if ((flags & 40) != 0) {
            this.primaryAction.getRoot().setVisibility(primaryVisibility);
        }
        // These constants are applied only on a full refresh: the primary flag is FALSE, the
        // secondary flag is TRUE, and the secondary title is read from the root's resources.
        if ((flags & 32) != 0) {
            this.primaryAction.setFlag(Boolean.FALSE);
            this.secondaryAction.setFlag(Boolean.TRUE);
            this.secondaryAction.setTitle(getRoot().getResources().getString(R.string.res_playlists));
        }
        // Only the primary include receives the bindable title.
        if ((flags & 36) != 0) {
            this.primaryAction.setTitle(titleValue);
        }
        if ((flags & 48) != 0) {
            this.secondaryAction.getRoot().setVisibility(secondaryVisibility);
        }
        // Both includes run their own pending bindings on every pass, even when none of this
        // binding's bits were set.
        executeBindingsOn(this.secondaryAction);
        executeBindingsOn(this.primaryAction);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or if either include still has work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.secondaryAction.hasPendingBindings() || this.primaryAction.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.secondaryAction.invalidateAll();
        this.primaryAction.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false to signal the variable is not part of this layout; a value
        // of the wrong type fails the cast with ClassCastException.
        if (31 == variableId) {
            setTitle((String) variable);
            return true;
        } else if (64 == variableId) {
            setBannerVisible((Boolean) variable);
            return true;
        } else if (69 != variableId) {
            return false;
        } else {
            setCarouselVisible((Boolean) variable);
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 sets bit 1 and local field 1 sets bit 2, each only when the reported field
        // id is 0; every other combination returns false and leaves the flags unchanged.
        if (localFieldId == 0) {
            return onChangeListener((PlaylistMetricsBaseBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeSecondaryAction((PlaylistMetricsBaseBinding) object, fieldId);
    }

    private boolean onChangeListener(PlaylistMetricsBaseBinding observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSecondaryAction(PlaylistMetricsBaseBinding observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }
}

/*
 * Data binding for a capture screen whose label text follows one Boolean variable. Setting the
 * variable stores it, raises dirty bit 1 and schedules a rebind. executeBindings then takes and
 * clears the dirty bits under the object lock and, when bit 1 or 2 is set, shows the take_photo
 * string for true and the record_a_video string otherwise.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalnovik.learning.R$id;
import com.zalnovik.learning.R$string;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TakePhotoFragmentBinding extends PlaylistMetricsBaseBinding {
    /**
     * Maps view ids to slots 2 to 7 of the eight-entry bound-view array; slots 0 and 1, the root
     * layout and the label, are not in this map.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final AppCompatTextView labelText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R$id.guidelineLeft, 2);
        sViewsWithIds.put(R$id.guidelineRight, 3);
        sViewsWithIds.put(R$id.linearLayoutLibs, 4);
        sViewsWithIds.put(R$id.linearLayoutTakePhoto, 5);
        sViewsWithIds.put(R$id.videoCamera, 6);
        sViewsWithIds.put(R$id.photoCamera, 7);
    }

    public TakePhotoFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, BaseViewHolder.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private TakePhotoFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 7 is passed before slot 6, so the superclass receives the photoCamera view ahead of
        // the videoCamera view.
        super(dataBindingComponent, view, (Guideline) objArr[2], (Guideline) objArr[3], (LinearLayoutCompat) objArr[4], (LinearLayoutCompat) objArr[5], (AppCompatImageView) objArr[7], (AppCompatImageView) objArr[6]);
        // All bits start dirty, but requestRebind at the end of the constructor overwrites this
        // with 2.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[1];
        this.labelText = appCompatTextView;
        appCompatTextView.setTag(null);
        setRootTag(view);
        requestRebind();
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
    public final void requestRebind() {
        synchronized (this) {
            // Bit 2 alone still passes the j & 3 test in executeBindings, so the label is
            // refreshed; bit 1 is raised only by setFlag.
            this.mDirtyFlags = 2;
        }
        scheduleRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 35 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (35 != i) {
            return false;
        }
        this.setFlag((Boolean) obj);
        return true;
    }

    @Override
    public final void setFlag(Boolean bool) {
        // The field is written before the dirty bit, so the next executeBindings reads the new
        // value.
        this.boundFlag = bool;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(35);
        scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean bool = this.boundFlag;
        // The value is unboxed only when bit 1 or 2 is dirty; for example, flags of 2 after
        // construction pass this test and set the label.
        boolean z = (j & 3) != 0 ? BaseViewHolder.safeUnbox(bool) : false;
        if ((j & 3) != 0) {
            if (z) {
                j |= 8;
            } else {
                j |= 4;
            }
            if (z) {
                str = this.labelText.getResources().getString(R$string.take_photo);
            } else {
                str = this.labelText.getResources().getString(R$string.record_a_video);
            }
        } else {
            str = null;
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.labelText, str);
        }
    }
}

/*
 * Data-binding class for a card layout with a checkbox, a profile image, two text views, a
 * separator and a switch. Pending rebinds are tracked in a dirty-flag field guarded by the
 * instance lock, and observed field changes never mark it dirty.
 */
package unnamed;

import com.zalnovik.learning.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.materialswitch.MaterialSwitch;
import androidx.databinding.DataBindingComponent;

public final class SwitchCardBinding
        extends SwitchCardBindingBase {

    /**
     * Maps each of the seven view ids to an index from 1 to 7, filled once when the class loads.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.constraintLayoutCard, 1);
        VIEWS_WITH_IDS.put(R.id.checkBox, 2);
        VIEWS_WITH_IDS.put(R.id.imageViewProfilePicture, 3);
        VIEWS_WITH_IDS.put(R.id.textViewName, 4);
        VIEWS_WITH_IDS.put(R.id.textViewDesignation, 5);
        VIEWS_WITH_IDS.put(R.id.viewSeparator, 6);
        VIEWS_WITH_IDS.put(R.id.switchReports, 7);
    }

    @Override
    public final void resetPendingFlags() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending.
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 0 under the lock, then requests the rebind outside it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int id, int flags, Object p) {
        return false;
    }

    @Override
    public final boolean onVariableChange(int id, Object p) {
        // Accepts every variable id without storing the value.
        return true;
    }

    public SwitchCardBinding(DataBindingComponent bindingComponent, View root, MaterialCheckBox checkBox,
            AppCompatImageView imageView, MaterialCardView cardView, MaterialSwitch switchView,
            AppCompatTextView textView, AppCompatTextView secondTextView, View lineView) {
        // All views go to the base class in the order given.
        super(bindingComponent, root, checkBox, imageView, cardView, switchView, textView, secondTextView, lineView);
    }
}

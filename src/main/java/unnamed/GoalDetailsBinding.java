/*
 * Binds a goal name and a show-details flag to views. Each setter stores its value, sets a dirty
 * bit, notifies the property id and schedules binding. executeBindings later turns the collected
 * bits into text and visibility updates. The bits are copied and cleared together under the object
 * lock, so a bit set after that point is left for a later pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalnovik.learning.R$id;
import com.zalnovik.learning.R$string;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class GoalDetailsBinding extends ObservableValue {
    /**
     * Registers the tile icon id with value 5 once, when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 1: goal name, bit 2: show details, bit 4: rebind everything
    public long dirtyBits;

    static {
        sViewsWithIds.put(R$id.tileIcon, 5);
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyBits;
            dirtyBits = 0L;
        }
        String name = goalName;
        Boolean show = showDetails;
        // Mask 5 covers the name bit and the rebind-all bit. Only then is view_goal_details
        // formatted with the name; otherwise the string stays null and is not applied.
        String detailsText = (dirty & 5L) != 0L ? goalDetails.getResources().getString(R$string.view_goal_details, name) : null;
        // Mask 6 covers the show-details bit and the rebind-all bit.
        long showBits = dirty & 6L;
        int otherVisibility = 0;
        int cardVisibility;
        if (showBits != 0L) {
            boolean shown = BindingUtils.safeUnbox(show);
            if (showBits != 0L) {
                dirty |= shown ? 80L : 40L;
            }
            // Shown makes the card VISIBLE (0) and the icon and details text GONE (8); hidden does
            // the reverse.
            cardVisibility = shown ? 0 : 8;
            if (shown) {
                otherVisibility = 8;
            }
        } else {
            cardVisibility = 0;
        }
        if ((6L & dirty) != 0L) {
            iconStart.setVisibility(otherVisibility);
            goalDetailsCardView.setVisibility(cardVisibility);
            goalDetails.setVisibility(otherVisibility);
        }
        if ((dirty & 5L) != 0L) {
            TextViewBindingAdapter.setText(goalDetails, detailsText);
            TextViewBindingAdapter.setText(title, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyBits == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // Overwrites any earlier bits with 4, which matches both masks 5 and 6, so the next
            // pass refreshes text and visibility.
            dirtyBits = 4L;
        }
        scheduleBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids 83 and 59 are the same ids the setters notify; any other id returns false and
        // changes nothing.
        if (83 == variableId) {
            setGoalName((String) value);
        } else {
            if (59 != variableId) {
                return false;
            }
            setShowDetails((Boolean) value);
        }
        return true;
    }

    @Override
    public final void setShowDetails(Boolean show) {
        showDetails = show;
        synchronized (this) {
            dirtyBits |= 2L;
        }
        notifyPropertyChanged(59);
        scheduleBindings();
    }

    @Override
    public final void setGoalName(String name) {
        goalName = name;
        synchronized (this) {
            dirtyBits |= 1L;
        }
        notifyPropertyChanged(83);
        scheduleBindings();
    }

    public GoalDetailsBinding(DataBindingComponent component, View root, AppCompatImageView iconView, MaterialCardView cardView, TextView detailsView, TextView titleView, ImageView statusIcon, TextView labelView) {
        super(component, root, iconView, cardView, detailsView, titleView, statusIcon, labelView);
    }
}

/*
 * Keeps the option's text view in step with its text through a dirty-bit scheme. setText stores
 * the value, sets bit 0x1, notifies property 84 and requests a rebind; invalidateAll instead sets
 * the mask to 0x2 to force a full refresh. executeBindings takes a copy of the bits and clears
 * them, then writes the text only when either bit is set. Every read and write of dirtyFlags is
 * synchronized on the instance, so the copy and clear happen as one step.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalnovik.learning.R$id;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.DataBindingComponent;

// Data binding for an option item with a radio button.
public final class OptionRadioBinding extends CompetencyViewHolder {
    public long dirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R$id.optionRadio, 2);
        sViewsWithIds = viewsWithIds;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String text = this.text;
        // Mask 0x3 covers both the setText bit and the invalidateAll bit, so either one triggers
        // the write.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.optionTextView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so any pending 0x1 bit is replaced; 0x2 alone still
            // passes the 0x3 test.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean k(final int n, final int n2, final Object o) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Only variable id 84 is handled; any other id returns false so the caller knows nothing
        // was set.
        if (84 == n) {
            this.setText((String)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final void setText(final String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(84);
        this.requestRebind();
    }

    public OptionRadioBinding(final DataBindingComponent dataBindingComponent, final View view, final RadioButton radioButton, final TextView textView, final MaterialCardView materialCardView) {
        super(dataBindingComponent, view, radioButton, textView, materialCardView);
    }
}

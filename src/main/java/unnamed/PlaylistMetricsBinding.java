/*
 * Holds the row's title and flag and rebinds lazily. Each setter sets a dirty bit and calls
 * requestRebind, and executeBindings later copies only the changed values to the views. The bits
 * are 1 for the flag, 2 for the title and 4 for a full refresh. dirtyFlags is read and written
 * under the object's lock, so a bit set on another thread is not lost.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zalnovik.learning.R;

/**
 * Data binding of main_layout_playlist_metrics.xml (a row of the LMS home under the transcript tiles), as the
 * data-binding compiler would generate it: the views by id, the row's title, and its flag, which shows the row's icon
 * on the right (true) or on the left (false).
 */
public class PlaylistMetricsBinding extends PlaylistMetricsBaseBinding {
    private final TextView titleText;
    private String title;
    /**
     * Starts at 4, so the first executeBindings writes both the icons and the title even if no
     * setter has run.
     */
    private long dirtyFlags = 4L;

    public PlaylistMetricsBinding(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.guidelineLeft), root.findViewById(R.id.guidelineRight),
                root.findViewById(R.id.metricsLeftContainer), root.findViewById(R.id.metricsRightContainer),
                root.findViewById(R.id.metricsLeftIcon), root.findViewById(R.id.metricsRightIcon));
        this.titleText = root.findViewById(R.id.metricsTitle);
        setRootTag(root);
    }

    public static PlaylistMetricsBinding bind(View view, DataBindingComponent component) {
        return new PlaylistMetricsBinding(component, view);
    }

    @Override
    public void setFlag(Boolean bool) {
        this.boundFlag = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The bits are copied and cleared in one locked step, so a setter that runs meanwhile
        // leaves its bit for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The mask 5 is the flag bit 1 plus bit 4; after setTitle alone, flags is 2, 2 & 5 is 0,
        // and the icons stay as they are.
        if ((flags & 5) != 0) {
            // Unboxing maps a null flag to false, so a null flag shows the left icon.
            boolean right = safeUnbox(this.boundFlag);
            this.leftIcon.setVisibility(right ? View.GONE : View.VISIBLE);
            this.rightIcon.setVisibility(right ? View.VISIBLE : View.GONE);
        }
        // The mask 6 is the title bit 2 plus bit 4.
        if ((flags & 6) != 0) {
            this.titleText.setText(this.title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 4 alone, which already makes both views refresh.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the title and flag change only through their setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

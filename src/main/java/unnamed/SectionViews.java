/*
 * Holds a section's container layout and its title and subtitle text views, so they can be passed
 * around together.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class SectionViews {
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView subtitleView;

    public SectionViews(final LinearLayout container, final TextView titleView, final TextView subtitleView) {
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}

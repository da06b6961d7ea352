/*
 * Holds a LinearLayout and a RatingBar as given to the constructor, so callers reach both views
 * through one object.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RatingBar;

public final class RatingViewHolder {
    public final LinearLayout layout;
    public final RatingBar ratingBar;

    public RatingViewHolder(LinearLayout layout, RatingBar ratingBar) {
        this.layout = layout;
        this.ratingBar = ratingBar;
    }
}

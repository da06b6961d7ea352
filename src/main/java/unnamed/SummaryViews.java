/*
 * Holds references to three text views so callers can reach them directly without looking them up
 * again.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class SummaryViews {
    public final TextView firstTitle;
    public final TextView secondText;
    public final TextView subText;

    public SummaryViews(LinearLayout rootLayout, TextView firstTitle, TextView secondText, TextView subText) {
        this.firstTitle = firstTitle;
        this.secondText = secondText;
        this.subText = subText;
    }
}

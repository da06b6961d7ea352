/*
 * ContextWidgetBase subclass that only forwards its Context to the superclass.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundWidget extends ContextWidgetBase {
    public ContextBoundWidget(Context context) {
        super(context);
    }
}

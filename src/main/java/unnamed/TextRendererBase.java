/*
 * Base class for putting markdown or prebuilt Spanned text into a TextView. create returns a
 * MarkwonBuilder for the context with PrioritizedPlugin already registered and leaves any further
 * setup to the caller.
 */
package unnamed;

import android.content.Context;
import android.text.Spanned;
import android.widget.TextView;

public abstract class TextRendererBase {

    public static MarkwonBuilder create(Context context) {
        final MarkwonBuilder builder = new MarkwonBuilder(context);
        builder.usePlugin(new PrioritizedPlugin());
        return builder;
    }

    public abstract void setText(
            final TextView tv,
            final String markdown);

    public abstract void setSpanned(
            final TextView tv,
            final Spanned text);
}

/*
 * Binding base that holds an icon ImageView plus title and subtitle TextViews, all passed through
 * the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public abstract class ImageTextViewHolder extends BaseViewHolder {
    public static final int INIT_MARKER;
    public final ImageView icon;
    public final TextView titleView;
    public final TextView subtitleView;

    static {
        INIT_MARKER = 0;
    }

    public ImageTextViewHolder(DataBindingComponent bindingComponent, View root, ImageView icon, TextView titleView, TextView subtitleView) {
        // The binding component, the root and 0 are forwarded unchanged to BaseViewHolder before
        // the three views are stored.
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}

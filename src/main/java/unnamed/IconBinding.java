/*
 * Abstract view binding that passes root and 0 to BaseViewHolder and then stores four ImageViews
 * in the order they are given; subclasses supply any binding behaviour.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;

public abstract class IconBinding extends BaseViewHolder {
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;

    public IconBinding(DataBindingComponent bindingComponent,
                       View root,
                       ImageView firstIcon,
                       ImageView secondIcon,
                       ImageView thirdIcon,
                       ImageView fourthIcon) {
        super(bindingComponent, root, 0);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
    }
}

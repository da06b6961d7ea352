/*
 * Holds the views of one check-in list card, looked up by id when a card is bound. The card root
 * is kept on its own and returned by getRoot. bind casts the view it is given to MaterialCardView,
 * so it must receive the layout's root card.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.zalnovik.learning.R;

/**
 * View binding of check_ins_list_item.xml: its views by id.
 */
public final class CheckInsListItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView rootLayout;

    @NonNull
    public final MaterialCheckBox selectionCheckBox;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dueDateLabel;

    @NonNull
    public final TextView dueDateText;

    @NonNull
    public final TextView detailsText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView statusText;

    private CheckInsListItemBinding(@NonNull MaterialCardView rootView) {
        this.rootView = rootView;
        // findViewById checks the view itself first, so if the root card carries this id,
        // rootLayout is the root itself.
        this.rootLayout = rootView.findViewById(R.id.rootLayout);
        this.selectionCheckBox = rootView.findViewById(R.id.selectionCheckBox);
        this.actionText = rootView.findViewById(R.id.actionText);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.dueDateLabel = rootView.findViewById(R.id.dueDateLabel);
        this.dueDateText = rootView.findViewById(R.id.dueDateText);
        this.detailsText = rootView.findViewById(R.id.detailsText);
        this.iconImage = rootView.findViewById(R.id.iconImage);
        this.statusText = rootView.findViewById(R.id.statusText);
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckInsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so parent supplies its layout params, and it
        // is added to parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.check_ins_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckInsListItemBinding bind(@NonNull View rootView) {
        // A view of any other type makes this cast throw ClassCastException.
        return new CheckInsListItemBinding((MaterialCardView) rootView);
    }
}

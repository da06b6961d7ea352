package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import androidx.databinding.DataBindingComponent;

/**
 * Holds the views of one check-in list row; every field is set once in the constructor.
 */
public abstract class CheckInListItemBinding extends BaseViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final AppCompatTextView actionText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView detailsText;
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final MaterialCheckBox selectionCheckBox;
    public final AppCompatTextView statusText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Parameter order differs from field order, and most views share one type. A caller passing
     * views in the wrong order still compiles but binds the wrong views.
     */
    public CheckInListItemBinding(DataBindingComponent component, View root, ConstraintLayout rootLayout, AppCompatTextView titleText,
                                  AppCompatTextView subtitleText, AppCompatTextView dateText,
                                  MaterialCheckBox selectionCheckBox, AppCompatTextView statusText,
                                  AppCompatTextView detailsText, AppCompatTextView actionText,
                                  ImageView iconImage) {
        super(component, root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.selectionCheckBox = selectionCheckBox;
        this.statusText = statusText;
        this.detailsText = detailsText;
        this.actionText = actionText;
        this.iconImage = iconImage;
    }
}

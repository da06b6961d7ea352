/*
 * Binding holder for an option row layout. It only keeps final references to the row's views: two
 * radio buttons with their containers, text views from title to footer, images, guidelines and an
 * action button. It passes the root view to BaseViewHolder.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import androidx.databinding.DataBindingComponent;

/**
 * Abstract, so a concrete binding subclass is required; every view field is final and is set only
 * in the constructor.
 */
public abstract class OptionItemViewHolder extends BaseViewHolder {
    /**
     * Zero, the same value the constructor passes as the third BaseViewHolder argument.
     */
    public static final int DEFAULT_FLAG = 0;
    public final AppCompatTextView title;
    public final Guideline startGuideline;
    public final ConstraintLayout container;
    /**
     * divider and separator are both plain Views, so only the constructor's order tells them
     * apart.
     */
    public final View divider;
    public final LinearLayout actionsLayout;
    public final Guideline endGuideline;
    public final AppCompatTextView footer;
    public final View separator;
    public final AppCompatImageView icon;
    public final AppCompatTextView label;
    public final ConstraintLayout secondaryContainer;
    public final ShapeableImageView cover;
    public final MaterialRadioButton selectedRadio;
    public final MaterialRadioButton secondaryRadio;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView value;
    public final ShapeableImageView avatar;
    public final MaterialButton actionButton;
    public final AppCompatTextView duration;
    public final AppCompatTextView date;
    public final AppCompatTextView description;
    public final AppCompatTextView badge;
    public final AppCompatTextView hint;

    /**
     * Parameters are assigned by name, not in field order, so callers must pass views in this
     * signature order, from actionButton to footer. Swapping two views of the same type, such as
     * the two radios, the two guidelines or any two text views, still compiles.
     */
    public OptionItemViewHolder(DataBindingComponent component, View root,
                                MaterialButton actionButton,
                                AppCompatImageView icon,
                                AppCompatTextView title,
                                Guideline startGuideline, Guideline endGuideline,
                                ShapeableImageView avatar, ShapeableImageView cover,
                                AppCompatTextView subtitle,
                                AppCompatTextView description,
                                AppCompatTextView badge,
                                AppCompatTextView date,
                                AppCompatTextView duration,
                                MaterialRadioButton selectedRadio, ConstraintLayout container,
                                MaterialRadioButton secondaryRadio, ConstraintLayout secondaryContainer,
                                View divider, AppCompatTextView label,
                                AppCompatTextView value,
                                AppCompatTextView hint,
                                View separator, LinearLayout actionsLayout,
                                AppCompatTextView footer) {
        // The literal 0 fills the third BaseViewHolder argument, where SearchResultsViewHolder
        // passes 1.
        super(component, root, 0);
        this.actionButton = actionButton;
        this.icon = icon;
        this.title = title;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.avatar = avatar;
        this.cover = cover;
        this.subtitle = subtitle;
        this.description = description;
        this.badge = badge;
        this.date = date;
        this.duration = duration;
        this.selectedRadio = selectedRadio;
        this.container = container;
        this.secondaryRadio = secondaryRadio;
        this.secondaryContainer = secondaryContainer;
        this.divider = divider;
        this.label = label;
        this.value = value;
        this.hint = hint;
        this.separator = separator;
        this.actionsLayout = actionsLayout;
        this.footer = footer;
    }
}

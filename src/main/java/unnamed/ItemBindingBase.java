/*
 * Abstract binding base for a list item. It holds final references to its layouts, four buttons,
 * two checkboxes, an input field, icons, an image, a card, a nested RecyclerView, two dividers and
 * a LayoutCircleProgressBinding. The constructor stores each reference once. selectedIndex is the
 * only field it leaves alone, so that field starts at 0. setSelectedPosition is the abstract hook
 * through which subclasses handle a selected position.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import androidx.databinding.DataBindingComponent;

/**
 * Extends BaseViewHolder like DetailBindingBase, while CardItemBindingBase extends ViewDataBinding
 * directly.
 */
public abstract class ItemBindingBase extends BaseViewHolder {
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout rootLayout;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final MaterialButton quaternaryButton;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    /**
     * The caption and image are the plain TextView and ImageView types, unlike the AppCompat
     * title, subtitle and icons.
     */
    public final TextView captionView;
    public final MaterialCardView cardView;
    public final MaterialCheckBox firstCheckBox;
    public final MaterialCheckBox secondCheckBox;
    public final EditText inputField;
    public final AppCompatImageView leadingIcon;
    public final AppCompatImageView trailingIcon;
    public final ImageView imageView;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final RecyclerView recyclerView;
    public final View dividerView;
    public final View bottomDividerView;
    /**
     * Held as a LayoutCircleProgressBinding rather than a View, so its views are reached through
     * that object.
     */
    public final LayoutCircleProgressBinding itemModel;
    /**
     * Not final and not set by the constructor, so it stays 0 until a subclass changes it.
     */
    public int selectedIndex;

    /**
     * The parameters come in a different order from the fields, with rootLayout and titleView
     * first and the dividers last. Callers must follow this signature. A new view needs both a
     * parameter and an assignment.
     */
    public ItemBindingBase(DataBindingComponent component, View root, ConstraintLayout rootLayout, AppCompatTextView titleView, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton, MaterialButton quaternaryButton, MaterialCheckBox firstCheckBox, MaterialCheckBox secondCheckBox, ConstraintLayout contentLayout, EditText inputField, Guideline startGuideline, Guideline endGuideline, AppCompatImageView leadingIcon, AppCompatImageView trailingIcon, ImageView imageView, TextView captionView, MaterialCardView cardView, LayoutCircleProgressBinding itemModel, ConstraintLayout footerLayout, ConstraintLayout headerLayout, RecyclerView recyclerView, AppCompatTextView subtitleView, View dividerView, View bottomDividerView) {
        // Passes 0 as the third BaseViewHolder argument, as TabPagerBindingBase does, while
        // DetailBindingBase passes 11.
        super(component, root, 0);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.inputField = inputField;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.imageView = imageView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.captionView = captionView;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
        this.bottomDividerView = bottomDividerView;
        this.itemModel = itemModel;
    }

    /**
     * Abstract. Each subclass decides how a selected position is stored or shown.
     */
    public abstract void setSelectedPosition(int value);
}

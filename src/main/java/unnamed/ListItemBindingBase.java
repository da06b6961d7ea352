/*
 * Abstract data-binding base that holds thirty-one views of a list-item layout as final non-null
 * fields. Each field is assigned once in the constructor from the view passed for it. Buttons,
 * texts, images, groups, guidelines, a card and a nested list are exposed directly to subclasses
 * and callers. The class itself contains no binding logic.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.DataBindingComponent;

public abstract class ListItemBindingBase extends BaseViewHolder {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView dateText;

  /**
   * Under ConstraintLayout rules, visibility set on a Group applies to every view it references.
   * detailsGroup, emptyGroup and contentGroup each switch a set of views at once.
   */
  @NonNull
  public final Group detailsGroup;

  /**
   * Guidelines are invisible layout anchors and hold no content; endGuideline and startGuideline
   * only position other views.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final TextView descriptionText;

  /**
   * A nested RecyclerView shows no rows until an adapter and a layout manager are set on it.
   */
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final FrameLayout filterContainer;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final FrameLayout progressContainer;

  /**
   * Parameters come in a different order from the fields, and nine are AppCompatTextView and seven
   * ImageView. A caller that passes views positionally can swap two of them without a compile
   * error.
   */
  public ListItemBindingBase(@NonNull DataBindingComponent component, @NonNull View root,
      @NonNull MaterialButton actionButton, @NonNull FrameLayout container,
      @NonNull AppCompatTextView countText, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView dateText,
      @NonNull Group detailsGroup, @NonNull AppCompatTextView titleText,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull AppCompatTextView statusText, @NonNull ImageView thumbnailImage,
      @NonNull Group emptyGroup, @NonNull TextView nameText, @NonNull TextView descriptionText,
      @NonNull FrameLayout filterContainer, @NonNull RecyclerView itemsList,
      @NonNull FrameLayout progressContainer, @NonNull MaterialButton secondaryButton,
      @NonNull AppCompatTextView hintText, @NonNull Group contentGroup,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText,
      @NonNull ImageView iconImage, @NonNull ImageView leadingIcon,
      @NonNull ImageView checkIcon, @NonNull ImageView closeIcon,
      @NonNull MaterialCardView card, @NonNull AppCompatTextView footerText,
      @NonNull ImageView arrowIcon, @NonNull ImageView badgeIcon) {
    super(component, root, 0);
    this.actionButton = actionButton;
    this.container = container;
    this.countText = countText;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.detailsGroup = detailsGroup;
    this.titleText = titleText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.statusText = statusText;
    this.thumbnailImage = thumbnailImage;
    this.emptyGroup = emptyGroup;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.filterContainer = filterContainer;
    this.itemsList = itemsList;
    this.progressContainer = progressContainer;
    this.secondaryButton = secondaryButton;
    this.hintText = hintText;
    this.contentGroup = contentGroup;
    this.labelText = labelText;
    this.valueText = valueText;
    this.iconImage = iconImage;
    this.leadingIcon = leadingIcon;
    this.checkIcon = checkIcon;
    this.closeIcon = closeIcon;
    this.card = card;
    this.footerText = footerText;
    this.arrowIcon = arrowIcon;
    this.badgeIcon = badgeIcon;
  }
}

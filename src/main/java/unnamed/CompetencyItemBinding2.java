/*
 * Holds typed references to the parts of a competency list item, so callers reach them without
 * lookups. The constructor receives every part along with the binding component and root. It
 * forwards the component, the root and a constant 1 to the base holder. Every field is final and
 * assigned once, so the set of parts is fixed for the holder's lifetime.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.DataBindingComponent;

public abstract class CompetencyItemBinding2 extends BaseViewHolder {

  public final ConstraintLayout container;

  public final AppCompatTextView titleView;

  public final ConstraintLayout footer;

  /**
   * The badge is held as a BadgeBinding object rather than as a plain View.
   */
  public final BadgeBinding badge;

  public final RecyclerView list;
  public final View divider;

  /**
   * Three button slots, each assigned directly from the constructor argument of the same name.
   */
  public final MaterialButton primaryButton;
  public final MaterialButton secondaryButton;
  public final MaterialButton tertiaryButton;
  public final Guideline startGuideline;
  public final Guideline endGuideline;

  public final AppCompatImageView startIcon;

  public final AppCompatImageView endIcon;

  public final MaterialCardView card;

  /**
   * The summary is typed as WorkNameDaoImpl rather than as a view type, so code reaches it through
   * that type's members.
   */
  public final WorkNameDaoImpl summary;

  public CompetencyItemBinding2(DataBindingComponent component,
      View root,
      ConstraintLayout container, AppCompatTextView titleView, MaterialButton primaryButton,
      MaterialButton secondaryButton, MaterialButton tertiaryButton,
      Guideline startGuideline, Guideline endGuideline, AppCompatImageView startIcon,
      AppCompatImageView endIcon, MaterialCardView card, WorkNameDaoImpl summary, BadgeBinding badge, ConstraintLayout footer,
      RecyclerView list, View divider) {
    // The base holder is set up first; the fields below are assigned only after it returns.
    super(component, root, 1);
    this.container = container;
    this.titleView = titleView;

    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;

    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;

    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.card = card;
    this.summary = summary;
    this.badge = badge;
    this.footer = footer;
    this.list = list;
    this.divider = divider;
  }
}

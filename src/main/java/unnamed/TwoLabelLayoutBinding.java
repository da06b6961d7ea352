/*
 * The constructor only stores the root and the two text views in final fields, with no view lookup
 * or null checks.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of a layout with two labels.
 */
public final class TwoLabelLayoutBinding {
 public final ConstraintLayout root;

 public final TextView primaryText;

 public final TextView secondaryText;

 public TwoLabelLayoutBinding(ConstraintLayout rootView, TextView primaryText, TextView secondaryText) {
  this.root = rootView;
  this.primaryText = primaryText;
  this.secondaryText = secondaryText;
 }
}

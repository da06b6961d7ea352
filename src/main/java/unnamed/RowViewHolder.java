/*
 * Plain holder for a row's RelativeLayout root and its icon and label views, all set once in the
 * constructor and exposed as final fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RowViewHolder {
  public final ImageView icon;

  public final TextView label;

  public final RelativeLayout root;

  public RowViewHolder(RelativeLayout root,
      ImageView icon,
      TextView label) {
    this.root = root;
    this.icon = icon;
    this.label = label;
  }
}

/*
 * Abstract binding base that holds the seven views of a list item layout as final fields for
 * subclasses and callers to read.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding extends vA3 {
   public final LinearLayoutCompat container;
   public final ImageView imageView;
   public final FrameLayout frameContainer;
   public final TextView emptyView;
   public final RecyclerView recyclerView;
   public final AppCompatTextView subtitleView;
   public final AppCompatTextView titleView;

   /**
    * Parameter order differs from field order: image, recycler, linear container, frame container,
    * title, subtitle, then empty view. Subclasses must pass views in this order. The value 0 goes
    * to the vA3 constructor.
    */
   public ListItemBinding(Sh0 component, View root, ImageView imageView, RecyclerView recyclerView, LinearLayoutCompat container, FrameLayout frameContainer, AppCompatTextView titleView, AppCompatTextView subtitleView, TextView emptyView) {
      super(component, root, 0);
      this.imageView = imageView;
      this.recyclerView = recyclerView;
      this.container = container;
      this.frameContainer = frameContainer;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.emptyView = emptyView;
   }
}

package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemViewHolder extends ViewDataBinding {
   public final MaterialCardView card;
   public final ImageView icon;
   /**
    * The only non-final field; it stays null until something assigns it.
    */
   public String label;
   public final TextView titleView;

   public ItemViewHolder(DataBindingComponent component, View root, ImageView icon, TextView titleView, MaterialCardView card) {
      super(component, root, 0);
      this.card = card;
      this.icon = icon;
      this.titleView = titleView;
   }

   /**
    * Subclasses decide how the string maps onto the card, icon and title.
    */
   public abstract void bind(String value);

   /**
    * The option's icon (hidden until an option has one).
    */
   public ImageView getOptionIcon() {
      return icon;
   }

   /**
    * Whether the option can be chosen now (it follows connectivity): card, icon and title together.
    */
   public void bind(Boolean isEnabled) {
      boolean enabled = isEnabled == null || isEnabled;
      card.setEnabled(enabled);
      icon.setEnabled(enabled);
      titleView.setEnabled(enabled);
   }
}

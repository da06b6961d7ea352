/*
 * Data binding for a layout with a Compose view and a swipe refresh layout. It declares no
 * variables, so its only state is a single dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;

import com.zalnovik.learning.R;

public final class ChannelDetailBinding extends FragmentChannelDetailBinding {
   /**
    * Maps the Compose view's layout id to index 1 in the binding's view array.
    */
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEW_IDS.put(R.id.channelDetailComposeView, 1);
   }

   @Override
   protected final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Returns true for every variable id without storing the value.
      return true;
   }

   public ChannelDetailBinding(DataBindingComponent component, View root, ComposeView composeView, SwipeRefreshLayout swipeRefreshLayout) {
      super(component, root, composeView, swipeRefreshLayout);
   }
}

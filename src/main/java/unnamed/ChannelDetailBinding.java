package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovik.learning.R$id;

public final class ChannelDetailBinding extends FragmentChannelDetailBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEW_IDS.put(R$id.channelDetailComposeView, 1);
   }

   @Override
   public final void b() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean f() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void h() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.m();
   }

   @Override
   public final boolean k(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final boolean q(int variableId, Object value) {
      return true;
   }

   public ChannelDetailBinding(Sh0 component, View root, ComposeView composeView, SwipeRefreshLayout swipeRefreshLayout) {
      super(component, root, composeView, swipeRefreshLayout);
   }
}

/*
 * Binds one HTML string to the label of a description screen that also holds guidelines, a top
 * bar, a close button, a separator and a web view. setHtml, or q with id 83, stores the string and
 * sets bit 1; h(), which the constructor calls last, sets bit 2. b() takes and clears the bits
 * under the lock and writes the string to the label when either bit is set. The label is the only
 * bound view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalnovik.learning.R;

public final class GenericDescriptionBinding extends WebContentViewHolder {
   public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
   /**
    * Starts with every bit set; the constructor's call to h() replaces this with 2.
    */
   public long dirtyFlags = -1L;

   static {
      VIEW_ID_TO_INDEX.put(R.id.guidelineLeft, 2);
      VIEW_ID_TO_INDEX.put(R.id.guidelineRight, 3);
      VIEW_ID_TO_INDEX.put(R.id.layoutTop, 4);
      VIEW_ID_TO_INDEX.put(R.id.topView, 5);
      VIEW_ID_TO_INDEX.put(R.id.buttonClose, 6);
      VIEW_ID_TO_INDEX.put(R.id.separatorView, 7);
      VIEW_ID_TO_INDEX.put(R.id.webViewGenericDesc, 8);
   }

   public GenericDescriptionBinding(Sh0 component, View root) {
      // Asks j for 9 views; the id map fills slots 2 to 8, and slot 1 is the label passed to the
      // superclass.
      Object[] views = j(component, root, 9, null, VIEW_ID_TO_INDEX);
      AppCompatImageView buttonClose = (AppCompatImageView)views[6];
      Guideline guidelineLeft = (Guideline)views[2];
      Guideline guidelineRight = (Guideline)views[3];
      ConstraintLayout layoutTop = (ConstraintLayout)views[4];
      super(component, root, buttonClose, guidelineLeft, guidelineRight, (View)views[7], (AppCompatTextView)views[1], (View)views[5], (WebView)views[8]);
      ((ConstraintLayout)views[0]).setTag((Object)null);
      this.label.setTag((Object)null);
      this.p(root);
      this.h();
   }

   public final void b() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String html = this.html;
      // bit 0: text changed, bit 1: full rebind
      if ((flags & 3L) != 0L) {
         this.label.setText(html);
      }
   }

   public final boolean f() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   /**
    * Replaces any pending bits with 2, which b() treats like a text change, so the label is always
    * rewritten.
    */
   public final void h() {
      synchronized (this) {
         this.dirtyFlags = 2L;
      }

      this.m();
   }

   /**
    * No observed field is tracked, so no change report ever marks this binding dirty.
    */
   public final boolean k(int localFieldId, int fieldId, Object object) {
      return false;
   }

   /**
    * Only id 83 is accepted; any other id returns false and leaves the html unchanged.
    */
   public final boolean q(int variableId, Object value) {
      boolean handled;
      if (83 == variableId) {
         this.setHtml((String)value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   public final void setHtml(String html) {
      this.html = html;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(83);
      this.m();
   }
}

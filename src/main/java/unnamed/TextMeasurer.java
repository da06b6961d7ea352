/*
 * Caches the width and ascent of a string measured with a TextPaint that a TextStyleSpec styles.
 * It notifies a weakly held callback when the style or font changes. The dirty flag marks the
 * cache as stale: setTextAppearance and the font callbacks set it, and measure clears it.
 * getTextWidth remeasures only while the flag is set. The callback may already have been
 * collected, so every use checks it for null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextMeasurer {
   /**
    * Font loading results arrive here. Both outcomes mark the cached measurement as stale and
    * notify the callback.
    */
   public final WorkOperation fontCallback = new WorkOperation() {
      @Override
      public final void onFontRetrievalFailed(int reason) {
         TextMeasurer measurer = TextMeasurer.this;
         measurer.dirty = true;
         Callback2 callback = measurer.callbackRef.get();
         if (callback != null) {
            callback.onFontUpdated();
         }

      }

      @Override
      public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
         // A synchronous result returns without marking or notifying, because setTextAppearance
         // itself sets dirty and notifies after applying a style.
         if (synchronous) {
            return;
         }

         TextMeasurer measurer = TextMeasurer.this;
         measurer.dirty = true;
         Callback2 callback = measurer.callbackRef.get();
         if (callback != null) {
            callback.onFontUpdated();
         }

      }
   };
   public WeakReference<Callback2> callbackRef;
   public boolean dirty = true;
   public TextStyleSpec fontHolder;
   /**
    * Flag 1 is Paint.ANTI_ALIAS_FLAG.
    */
   public final TextPaint paint = new TextPaint(1);
   public float textAscent;
   public float textWidth;

   public TextMeasurer(Callback2 callback) {
      this.callbackRef = new WeakReference<>(null);
      this.callbackRef = new WeakReference<>(callback);
   }

   public final void measure(String text) {
      TextPaint textPaint = this.paint;
      float width;
      // A null string caches a width of 0 and an ascent of 0, and dirty is still cleared.
      if (text == null) {
         width = 0.0F;
      } else {
         width = textPaint.measureText(text, 0, text.length());
      }

      this.textWidth = width;
      float ascent;
      if (text == null) {
         ascent = 0.0F;
      } else {
         // Paint font metrics report the ascent as a negative number, so its absolute value gives
         // the height above the baseline. The value depends on the paint, not on the text.
         ascent = Math.abs(textPaint.getFontMetrics().ascent);
      }

      this.textAscent = ascent;
      this.dirty = false;
   }

   /**
    * While the cache is clean, the text argument is ignored and the last measured width is
    * returned. Measuring a different string therefore needs dirty to be set first.
    */
   public final float getTextWidth(String text) {
      if (!this.dirty) {
         return this.textWidth;
      } else {
         this.measure(text);
         return this.textWidth;
      }
   }

   public final void setTextAppearance(TextStyleSpec style, Context context) {
      // The comparison is by identity, so passing the same style object again does nothing and
      // sends no notification.
      if (this.fontHolder != style) {
         this.fontHolder = style;
         // A null style is stored but leaves the paint and the dirty flag unchanged, and the
         // listener is still notified.
         if (style != null) {
            TextPaint textPaint = this.paint;
            WorkOperation callback = this.fontCallback;
            style.applyToMeasurePaint(context, textPaint, callback);
            Callback2 stateSource = this.callbackRef.get();
            // The callback's drawable state is copied into the paint between the measure step and
            // the draw step, so applyToDrawPaint runs with the current state.
            if (stateSource != null) {
               textPaint.drawableState = stateSource.getState();
            }

            style.applyToDrawPaint(context, textPaint, callback);
            this.dirty = true;
         }

         Callback2 listener = this.callbackRef.get();
         if (listener != null) {
            listener.onFontUpdated();
            // The listener first receives the font update, then its own current state, read back
            // through getState.
            listener.onStateChange(listener.getState());
         }
      }

   }

   /**
    * Supplies the drawable state and receives font updates and state changes. It is only reached
    * through the weak reference.
    */
   public interface Callback2 {
      int[] getState();

      void onFontUpdated();

      boolean onStateChange(int[] state);
   }
}

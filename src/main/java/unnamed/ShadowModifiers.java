/*
 * Static helpers: shadow adds a ShadowGraphicsLayerElement to a Compose modifier,
 * requireNonNullElements checks the first entries of an array for null, and zza returns an integer
 * read from Rf4.c.
 */
package unnamed;

import androidx.compose.ui.draw.ShadowGraphicsLayerElement;

public final class ShadowModifiers implements dY3 {
   @Override
   public Object zza() {
      return Integer.valueOf((int)((pg4)Rf4.c.get()).R());
   }

   public static void requireNonNullElements(int count, Object[] elements) {
      for(int index = 0; index < count; ++index) {
         if (elements[index] == null) {
            // Checks only indexes below count, so a count of 0 passes any array. The first null
            // found stops the scan and puts its index in the message.
            throw new NullPointerException(ListSizeFormatter.a(index, "at index "));
         }
      }

   }

   public static androidx.compose.ui.d shadow(androidx.compose.ui.d modifier, float elevation, iJ2 shape, long ambientColor, long spotColor, int defaults) {
      kU2 resolvedShape = shape;
      // Bits of defaults swap in library values: bit 2 replaces the shape with TD2.a, bit 8 the
      // ambient color and bit 16 the spot color, both with F51.a.
      if ((defaults & 2) != 0) {
         resolvedShape = TD2.a;
      }

      boolean clip;
      if (Float.compare(elevation, 0) > 0) {
         clip = true;
      } else {
         clip = false;
      }

      long resolvedAmbientColor = ambientColor;
      if ((defaults & 8) != 0) {
         resolvedAmbientColor = F51.a;
      }

      long resolvedSpotColor = spotColor;
      if ((defaults & 16) != 0) {
         resolvedSpotColor = F51.a;
      }

      // clip is true exactly when elevation is above 0. So an elevation of 0 or less returns the
      // modifier unchanged, while an elevation of 4 adds a clipping shadow layer.
      return !(Float.compare(elevation, 0) > 0) && !clip ? modifier : modifier.s(new ShadowGraphicsLayerElement(elevation, resolvedShape, clip, resolvedAmbientColor, resolvedSpotColor));
   }
}

/*
 * Edge treatment that draws a triangle centred on the edge, sized by the constructor argument
 * minus 0.001.
 */
package unnamed;

public final class TriangleEdgeTreatment extends kB0 {
   public final float size;

   public TriangleEdgeTreatment(float size) {
      this.size = size - 0.001F;
   }

   @Override
   public final void c(float length, float center, float interpolation, rU2 shapePath) {
      // halfWidth is size times √2 over 2, and height works out equal to it. For a stored size of
      // 10 both are about 7.07 and the vertical offset is about -4.14. The points run from
      // center-7.07 at 2.93, through center at -4.14, to center+7.07 at 2.93.
      float halfWidth = (float)(Math.sqrt(2.0) * (double)this.size / 2.0);
      float height = (float)Math.sqrt(Math.pow((double)this.size, 2.0) - Math.pow((double)halfWidth, 2.0));
      shapePath.e(center - halfWidth, height + (float)(-(Math.sqrt(2.0) * (double)this.size - (double)this.size)), 270.0F, 0.0F);
      shapePath.d(center, (float)(-(Math.sqrt(2.0) * (double)this.size - (double)this.size)));
      shapePath.d(halfWidth + center, height + (float)(-(Math.sqrt(2.0) * (double)this.size - (double)this.size)));
   }
}

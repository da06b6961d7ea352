/*
 * ShapeSpec that produces a plain rectangle outline.
 */
package unnamed;

public final class RectangleShapeFactory implements ShapeSpec {
   public final ShapeOutline createOutline(long size, DirectionSpec direction, DensitySpec density) {
      // Direction and density are ignored, and the rectangle starts at offset 0 and spans the
      // packed size.
      return new ShapeOutline.Rectangle(BoundsFactory.fromOffsetAndSize(0L, size));
   }

   public final String toString() {
      return "RectangleShape";
   }
}

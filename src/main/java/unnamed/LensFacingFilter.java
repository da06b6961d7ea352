/*
 * Camera filter that keeps, in input order, the camera infos whose lens facing equals the value
 * given at construction. An empty input gives an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LensFacingFilter implements CameraFilter {
   public final int lensFacing;

   public LensFacingFilter(int lensFacing) {
      this.lensFacing = lensFacing;
   }

   @Override
   public final ArrayList filter(List cameraInfos) {
      ArrayList result = new ArrayList<>();
      for (Indexable cameraInfo : (List<Indexable>) cameraInfos) {
         // Each element must be a CameraInfoImpl. The check runs before the lens comparison, so it
         // also applies to cameras that do not match.
         Checks.checkArgument("The camera info doesn't contain internal implementation.", cameraInfo instanceof CameraInfoImpl);
         if (cameraInfo.getLensFacing() == this.lensFacing) {
            result.add(cameraInfo);
         }
      }

      return result;
   }
}

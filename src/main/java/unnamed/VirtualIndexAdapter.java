/*
 * Adapter over a camera info. Each instance gets its own virtual id, and indices from the camera
 * info are shifted down by offset before being normalized.
 */
package unnamed;

import java.util.UUID;

public final class VirtualIndexAdapter extends BaseViewAdapter {
   public int offset;
   public final String virtualId;

   public VirtualIndexAdapter(CameraInfoImpl cameraInfo) {
      super(cameraInfo);
      // The random UUID keeps ids distinct even for two adapters over the same camera info.
      this.virtualId = "virtual-" + cameraInfo.getVirtualId() + "-" + UUID.randomUUID().toString();
   }

   @Override
   public final int getItemCount() {
      // The item count is the adjusted value for index 0.
      return this.adjustIndex(0);
   }

   @Override
   public final String getVirtualId() {
      return this.virtualId;
   }

   @Override
   public final int adjustIndex(int viewIndex) {
      return IntSupport.normalize
         (this.cameraInfo.adjustIndex(viewIndex) - this.offset);
   }
}

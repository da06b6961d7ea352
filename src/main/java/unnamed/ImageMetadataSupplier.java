/*
 * Builds a ReportTask that describes one barcode detection run from values captured at
 * construction. It assembles inference info from the timestamp and status, the detector's options,
 * the values of two list sources, and image info derived from the input image's format and byte
 * size. It then wraps all of this in detector options whose client type follows the detector's
 * thickClient flag.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;

public final class ImageMetadataSupplier implements RequestProvider {

   public final BarcodeDetector options;
   public final long timestampUs;
   public final StatusCode format;
   public final ListSource yPlane;
   public final ListSource uvPlane;
   public final ImageInput image;


   public ImageMetadataSupplier(BarcodeDetector options, long timestampUs, StatusCode format, ListSource yPlane, ListSource uvPlane, ImageInput image) {
      this.options = options;
      this.timestampUs = timestampUs;
      this.format = format;
      this.yPlane = yPlane;
      this.uvPlane = uvPlane;
      this.image = image;
   }

   @Override
   public final ReportTask provide() {
      BarcodeDetector detector = this.options;
      long timestamp = this.timestampUs;
      StatusCode status = this.format;
      ListSource firstSource = this.yPlane;
      ListSource secondSource = this.uvPlane;
      ImageInput image = this.image;
      detector.getClass();
      ConfigBuilder configBuilder = new ConfigBuilder();
      InferenceInfoBuilder infoBuilder = new InferenceInfoBuilder();
      // Masking with Long.MAX_VALUE clears the sign bit, so the stored duration is never negative.
      // For example, -1 becomes Long.MAX_VALUE.
      infoBuilder.durationMs = timestamp & Long.MAX_VALUE;
      infoBuilder.status = status;
      infoBuilder.version = BarcodeDetector.VERSION;
      Boolean enabled = Boolean.TRUE;
      infoBuilder.primaryFlag = enabled;
      infoBuilder.secondaryFlag = enabled;
      configBuilder.info = new InferenceInfo(infoBuilder);
      configBuilder.options = BarcodeScannerUtils.buildOptions(detector.options);
      configBuilder.primaryValues = firstSource.values();
      configBuilder.secondaryValues = secondSource.values();
      int imageFormat = image.format;
      int allocationByteCount;
      // Format -1 marks a bitmap, sized by its allocation. The format the switch below calls
      // YUV_420_888 (35) is estimated from its first plane. Every other format not handled by the
      // last branch gets size 0.
      if(imageFormat == -1) {
         Bitmap bitmap = image.bitmap;
         Checks.checkNotNull(bitmap);
         allocationByteCount = bitmap.getAllocationByteCount();
      } else if(imageFormat != 17 && imageFormat != 842094169) {
         if(imageFormat != 35) {
            allocationByteCount = 0;
         } else {
            Image.Plane[] planes = image.getPlanes();
            Checks.checkNotNull(planes);
            // The multiplication runs before the integer division. A first-plane limit of 100
            // gives 150, and 307200 gives 460800.
            allocationByteCount = planes[0].getBuffer().limit() * 3 / 2;
         }
      } else {
         Checks.checkNotNull(null);
         throw null;
      }

      ImageFormatType formatType;
      ImageInfoBuilder imageInfoBuilder = new ImageInfoBuilder();
      // Unlisted codes map to UNKNOWN_FORMAT. Code 16 reaches this switch with a size of 0 from
      // the branch above.
      switch(imageFormat) {
      case -1:
         formatType = ImageFormatType.BITMAP;
         break;
      case 16:
         formatType = ImageFormatType.NV16;
         break;
      case 17:
         formatType = ImageFormatType.NV21;
         break;
      case 35:
         formatType = ImageFormatType.YUV_420_888;
         break;
      case 842094169:
         formatType = ImageFormatType.YV12;
         break;
      default:
         formatType = ImageFormatType.UNKNOWN_FORMAT;
      }

      imageInfoBuilder.format = formatType;
      // Masking with Integer.MAX_VALUE keeps the stored size non-negative.
      imageInfoBuilder.size = allocationByteCount & Integer.MAX_VALUE;
      ImageInfo imageInfo = new ImageInfo(imageInfoBuilder);
      configBuilder.imageInfo = imageInfo;
      DetectorOptions detectorOptions = new DetectorOptions();
      ClientType clientType;
      if(detector.thickClient) {
         clientType = ClientType.TYPE_THICK;
      } else {
         clientType = ClientType.TYPE_THIN;
      }

      detectorOptions.clientType = clientType;
      detectorOptions.config = new ConfigWrapper(configBuilder);
      return new ReportTask(detectorOptions, 0);
   }
}

/*
 * Barcode detector that, when built, checks whether the optimized module is available. It then
 * reports a creation event with the matching client type on a shared executor. detectInImage
 * validates state and image size under the object's lock, runs detection after the model loads,
 * and maps the result together with the image dimensions. getFeatures follows the same optimized
 * flag.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class OnDeviceBarcodeDetector extends BaseDetector implements FeatureProvider {

   public final boolean useOptimized;


   public OnDeviceBarcodeDetector(ScannerOptions options, BarcodeDetector detector, Executor executor, BarcodeScannerImpl scanner) {
      super(detector, executor);
      boolean optimized = BarcodeScannerUtils.isDynamiteAvailable();
      this.useOptimized = optimized;
      ConfigBuilder configBuilder = new ConfigBuilder();
      configBuilder.options = BarcodeScannerUtils.buildOptions(options);
      ConfigWrapper config = new ConfigWrapper(configBuilder);
      DetectorOptions detectorOptions = new DetectorOptions();
      ClientType clientType;
      if(optimized) {
         clientType = ClientType.TYPE_THICK;
      } else {
         clientType = ClientType.TYPE_THIN;
      }

      detectorOptions.clientType = clientType;
      detectorOptions.config = config;
      ReportTask reportTask = new ReportTask(detectorOptions, 1);
      ReportEvent event = ReportEvent.ON_DEVICE_BARCODE_CREATE;
      String id = scanner.createId();
      // The creation report is queued on ExecutorHolder's executor, so the constructor does not
      // wait for it.
      ExecutorHolder.INSTANCE.execute(new ReportRunnable(scanner, reportTask, event, id));
   }

   public final PendingTask detectInImage(ImageInput image) {
      PendingTask task;
      synchronized(this) {
         // A closed detector fails with code 14. Images smaller than 32 pixels on either side fail
         // with code 3; for example, 32x31 is rejected. Failed tasks still pass through the result
         // mapper below.
         if(this.closed.get()) {
            task = TaskUtils.failed(new InvalidArgumentException("This detector is already closed!", 14));
         } else if(image.width >= 32 && image.height >= 32) {
            task = this.detector.runAfterLoad(this.executor, new DetectCallable(this, image), this.cancellation.token);
         } else {
            task = TaskUtils.failed(new InvalidArgumentException("InputImage width and height should be at least 32!", 3));
         }
      }

      int width = image.width;
      int height = image.height;
      return (PendingTask)task.continueWith(new ResultMapper(this, width, height));
   }

   @Override
   public final synchronized void close() {
      super.close();
   }

   @Override
   public final ModuleFeature[] getFeatures() {
      ModuleFeature[] features;
      if(this.useOptimized) {
         features = BarcodeFeatures.optimizedFeatures;
      } else {
         features = new ModuleFeature[]{BarcodeFeatures.baseFeature};
      }

      return features;
   }
}

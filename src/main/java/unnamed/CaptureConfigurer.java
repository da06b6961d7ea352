/*
 * Fills a session-config builder from a use case's options. It first merges in the default session
 * config's callbacks and options, then layers on top the template, device, session and capture
 * callbacks, stabilization modes, physical camera id, stream use case and the use case's capture
 * request options. Device and session callbacks are added only when the builder's list does not
 * already contain them. Options missing from the use case fall back to no-op callbacks or fixed
 * defaults.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Rational;
import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.PreviewPixelHDRnetQuirk;

import java.util.ArrayList;
import java.util.List;

public final class CaptureConfigurer implements NetworkRequest3.Unpacker {
   public static final CaptureConfigurer INSTANCE = new CaptureConfigurer();

   @Override
   public final void configure(Size size, UseCaseOptions<?> config, NetworkRequest3.Builder builder) {
      // May be null; then the template stays at the global default and the base options stay
      // EMPTY.
      NetworkRequest3 defaultConfig = config.getDefaultSessionConfig();
      ReadableOptions options = ReadableOptions.EMPTY;
      // Template fallback chain: global default, then the default session config's template, then
      // the use case's own TEMPLATE_TYPE option, read further down.
      int template = NetworkRequest3.defaults().requestConfig.template;
      if (defaultConfig != null) {
         template = defaultConfig.requestConfig.template;

         // Duplicates are filtered with contains, which relies on the callbacks' equals.
         for (CameraDevice.StateCallback callback : defaultConfig.deviceStateCallbacks) {
            ArrayList deviceCallbacks = builder.deviceStateCallbacks;
            if (!deviceCallbacks.contains(callback)) {
               deviceCallbacks.add(callback);
            }
         }

         for (CameraCaptureSession.StateCallback callback : defaultConfig.sessionStateCallbacks) {
            ArrayList sessionCallbacks = builder.sessionStateCallbacks;
            if (!sessionCallbacks.contains(callback)) {
               sessionCallbacks.add(callback);
            }
         }

         // Request callbacks are added with no duplicate check, unlike the device and session
         // callbacks above.
         List<CaptureCallbackEntry> callbacks = defaultConfig.requestConfig.callbacks;
         builder.requestBuilder.addCallbacks(callbacks);
         options = defaultConfig.requestConfig.options;
      }

      RequestConfig.Builder requestBuilder = builder.requestBuilder;
      requestBuilder.getClass();
      // The request builder's options are replaced outright, so anything it held before is dropped
      // and the base options become the starting point.
      requestBuilder.options = MutableOptions.copyOf(options);
      // Only preview use cases on a device with PreviewPixelHDRnetQuirk registered are affected.
      // There, an output size whose aspect ratio differs from PREVIEW_RATIO gets TONEMAP_MODE set
      // to 2. Rational reduces its parts, so for example 1920x1080 and 16x9 compare equal.
      if (config instanceof PreviewOptions) {
         Rational ratio = RatioConstants.PREVIEW_RATIO;
         PreviewPixelHDRnetQuirk quirk = (PreviewPixelHDRnetQuirk)QuirkRegistry.quirks.get(PreviewPixelHDRnetQuirk.class);
         if (quirk != null) {
            ratio = RatioConstants.PREVIEW_RATIO;
            if (!ratio.equals(new Rational(size.getWidth(), size.getHeight()))) {
               MutableOptions tonemapOptions = MutableOptions.create();
               CaptureRequest.Key<Integer> tonemapKey = CaptureRequest.TONEMAP_MODE;
               Integer tonemapMode = 2;
               tonemapOptions.put(CameraOptions.keyFor(tonemapKey), tonemapMode);
               options = ReadableOptions.from(tonemapOptions);
               CameraOptions cameraOptions = new CameraOptions(options);
               builder.requestBuilder.addOptions(cameraOptions);
            }
         }
      }

      OptionKey templateKey = CameraOptions.TEMPLATE_TYPE;
      // A TEMPLATE_TYPE set on the use case wins over the template chosen above.
      template = (Integer)config.retrieve(CameraOptions.TEMPLATE_TYPE, template);
      builder.requestBuilder.template = template;
      DeviceCallbacks.NoOpCallback noOpDeviceCallback = new DeviceCallbacks.NoOpCallback();
      // When the use case sets no device callback, a fresh no-op callback is used, so there is
      // always a callback to add.
      CameraDevice.StateCallback deviceCallback = (CameraDevice.StateCallback)config.retrieve(CameraOptions.DEVICE_STATE_CALLBACK, noOpDeviceCallback);
      ArrayList deviceCallbacks = builder.deviceStateCallbacks;
      if (!deviceCallbacks.contains(deviceCallback)) {
         deviceCallbacks.add(deviceCallback);
      }

      NoOpSessionStateCallback noOpSessionCallback = new NoOpSessionStateCallback();
      CameraCaptureSession.StateCallback sessionCallback = (CameraCaptureSession.StateCallback)config.retrieve(CameraOptions.SESSION_STATE_CALLBACK, noOpSessionCallback);
      ArrayList sessionCallbacks = builder.sessionStateCallbacks;
      if (!sessionCallbacks.contains(sessionCallback)) {
         sessionCallbacks.add(sessionCallback);
      }

      NoOpCaptureCallback noOpCaptureCallback = new NoOpCaptureCallback();
      CameraCaptureSession.CaptureCallback captureCallback = (CameraCaptureSession.CaptureCallback)config.retrieve(CameraOptions.SESSION_CAPTURE_CALLBACK, noOpCaptureCallback);
      // The capture callback is wrapped in an adapter before it reaches the builder.
      builder.addCaptureCallback(new CaptureCallbackAdapter(captureCallback));
      // Zero means no preview stabilization mode was set and the option is left out; any other
      // value is stored under PREVIEW_STABILIZATION_MODE.
      int stabilizationMode = config.getPreviewStabilizationMode();
      if (stabilizationMode != 0) {
         RequestConfig.Builder previewBuilder = builder.requestBuilder;
         previewBuilder.getClass();
         if (stabilizationMode != 0) {
            OptionKey previewKey = UseCaseOptions.PREVIEW_STABILIZATION_MODE;
            previewBuilder.options.put(previewKey, stabilizationMode);
         }
      }

      // Same rule for video stabilization, stored under its own key.
      stabilizationMode = config.getVideoStabilizationMode();
      if (stabilizationMode != 0) {
         RequestConfig.Builder videoBuilder = builder.requestBuilder;
         videoBuilder.getClass();
         if (stabilizationMode != 0) {
            OptionKey videoKey = UseCaseOptions.VIDEO_STABILIZATION_MODE;
            videoBuilder.options.put(videoKey, stabilizationMode);
         }
      }

      MutableOptions extraOptions = MutableOptions.create();
      OptionKey cameraIdKey = CameraOptions.PHYSICAL_CAMERA_ID;
      // The physical camera id key is put even when unset, with a null value.
      extraOptions.put(cameraIdKey, config.retrieve(cameraIdKey, null));
      OptionKey streamUseCaseKey = CameraOptions.STREAM_USE_CASE;
      // Stream use case defaults to -1 when unset. The getClass call throws NullPointerException
      // if a null value was stored under the key.
      Long streamUseCase = (Long)config.retrieve(streamUseCaseKey, -1L);
      streamUseCase.getClass();
      extraOptions.put(streamUseCaseKey, streamUseCase);
      builder.requestBuilder.addOptions(extraOptions);
      // The use case's capture request options are added last, after the physical camera id and
      // stream use case options.
      CaptureRequestOptions requestOptions = CaptureRequestOptions.Builder.from(config).build();
      builder.requestBuilder.addOptions(requestOptions);
   }
}

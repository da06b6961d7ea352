/*
 * Turns a list of resolved output surfaces into an opened camera capture session through a session
 * processor, and returns a future-like result. It first rejects a de-initialized processor or a
 * closed surface. It then sorts the configured outputs into analysis, preview, capture and
 * capture-output surface configs. Next it raises the use counts on the surfaces, asks the
 * processor to start its session and attaches termination listeners. Finally it merges the two
 * session configs and opens the session.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

public final class CaptureSessionInitializer implements CaptureFunction
{
    public final NetworkRequest3 sessionConfig;
    public final CameraDevice cameraDevice;
    public final TaskExecutor2 executor;
    public final SessionState2 processor;

    public CaptureSessionInitializer(SessionState2 sessionProcessor, NetworkRequest3 sessionConfig, CameraDevice cameraDevice, TaskExecutor2 executor)
    {
        this.processor = sessionProcessor;
        this.sessionConfig = sessionConfig;
        this.cameraDevice = cameraDevice;
        this.executor = executor;
    }

    @Override
    public final CameraSession apply(Object outputSurfaces) throws InterruptedException, ExecutionException
    {
        // The list is index-aligned with sessionConfig.getSurfaces(). A null entry marks a closed
        // surface, and its index picks the output config that is named in the failure.
        List<OutputConfig> deferredSurfaces = (List)outputSurfaces;
        SessionState2 processorObject = this.processor;
        CameraSession output;
        // Failures are reported as an already-failed future rather than thrown.
        if (processorObject.status == SessionState2.Status.DE_INITIALIZED) {
            output = new ImmediateFuture.Failed<>(new IllegalStateException("SessionProcessorCaptureSession is closed."));
        } else {
            if (deferredSurfaces.contains(null)) {
                output = new ImmediateFuture.Failed<>(new OutputConfig.ConfigException((OutputConfig)this.sessionConfig.getSurfaces().get(deferredSurfaces.indexOf(null)), "Surface closed"));
            } else {
                SurfaceConfig previewConfig = null;
                SurfaceConfig imageCaptureConfig = null;
                SurfaceConfig imageAnalysisConfig = null;

                Size captureOutputSize;
                Size surfaceSize;
                int surfaceId;
                Surface captureSurface;
                SurfaceConfig captureOutputSurfaceConfig;

                NetworkRequest3 mergedNetworkRequest;
                // ImageAnalysisUseCase and SharedStreamUseCase outputs both fill the analysis
                // slot, PreviewUseCase fills preview and ImageCaptureUseCase fills capture.
                // Outputs of any other class are ignored. If two outputs map to the same slot, the
                // later one wins.
                for(int i = 0; i < this.sessionConfig.getSurfaces().size(); ++i) {
                    OutputConfig outputConfig = (OutputConfig)this.sessionConfig.getSurfaces().get(i);
                    if (!Objects.equals(outputConfig.containerClass, ImageAnalysisUseCase.class) && !Objects.equals(outputConfig.containerClass, SharedStreamUseCase.class)) {
                        if (Objects.equals(outputConfig.containerClass, PreviewUseCase.class)) {
                            Surface surface = (Surface)outputConfig.getSurface().get();
                            captureOutputSize = outputConfig.size;
                            surfaceId = outputConfig.format;
                            previewConfig = new SurfaceConfig(surface, captureOutputSize, surfaceId);
                        } else if (Objects.equals(outputConfig.containerClass, ImageCaptureUseCase.class)) {
                            captureSurface = (Surface)outputConfig.getSurface().get();
                            surfaceSize = outputConfig.size;
                            surfaceId = outputConfig.format;
                            imageCaptureConfig = new SurfaceConfig(captureSurface, surfaceSize, surfaceId);
                        }
                    } else {
                        captureSurface = (Surface)outputConfig.getSurface().get();
                        surfaceSize = outputConfig.size;
                        surfaceId = outputConfig.format;
                        imageAnalysisConfig = new SurfaceConfig(captureSurface, surfaceSize, surfaceId);
                    }
                }

                OutputConfig captureOutputConfig = null;
                // The capture output is optional; without it both its config and its surface
                // config stay null.
                if (this.sessionConfig.captureOutput != null) {
                    captureOutputConfig = this.sessionConfig.captureOutput.config;
                    captureOutputSurfaceConfig = new SurfaceConfig((Surface)captureOutputConfig.getSurface().get(), captureOutputConfig.size, captureOutputConfig.format);
                } else {
                    captureOutputSurfaceConfig = null;
                }

                // Status changes before the use counts are raised, so it is already
                // SESSION_INITIALIZED if incrementAll fails below.
                processorObject.status = SessionState2.Status.SESSION_INITIALIZED;

                try {
                    // Copied so that appending the capture output does not change the processor's
                    // own sessionSurfaces list.
                    final List<OutputConfig> cameraSurfaces = new ArrayList<>(processorObject.sessionSurfaces);
                    if (captureOutputConfig != null) {
                        cameraSurfaces.add(captureOutputConfig);
                    }

                    // If raising a count fails, the ConfigException comes back as a failed future.
                    OutputConfigUtil.incrementAll(cameraSurfaces);
                } catch (OutputConfig.ConfigException e) {
                    return new ImmediateFuture.Failed<>(e);
                }

                try {
                    RecordMarker s = processorObject.sessionProcessor;
                    new SurfaceSet(imageAnalysisConfig, previewConfig, imageCaptureConfig, captureOutputSurfaceConfig);
                    mergedNetworkRequest = processorObject.processorSessionConfig = s.initSession();
                } catch (Throwable e) {
                    OutputConfigUtil.decrementAll(processorObject.sessionSurfaces);
                    if (captureOutputConfig != null) {
                        captureOutputConfig.decrement();
                    }
                    throw e;
                }

                // Needs the merged request to have at least one surface. When that first surface's
                // termination future completes, a SessionSurfaceReleaser holding the processor and
                // the capture output config runs on the direct executor.
                FutureUtils.makeUninterruptible(
                        ((OutputConfig) mergedNetworkRequest.getSurfaces().get(0)).terminationFuture)
                        .addListener(new SessionSurfaceReleaser(processorObject, captureOutputConfig), Executors2.directExecutor());

                SessionExecutor executor = processorObject.executor;
                Iterator<OutputConfig> surfaceIterator = processorObject.processorSessionConfig.getSurfaces().iterator();

                // Each processor surface goes into the static trackedSurfaces collection, and an
                // ActionRunnable2 with selector 0 runs on the processor executor when that surface
                // terminates.
                while(surfaceIterator.hasNext()) {
                    OutputConfig sessionSurface = surfaceIterator.next();
                    SessionState2.trackedSurfaces.add(sessionSurface);
                    FutureUtils.makeUninterruptible(sessionSurface.terminationFuture).addListener(new ActionRunnable2(sessionSurface, 0), executor);
                }
                
                // Starts from this.sessionConfig, then clears the surfaces it contributed to both
                // the builder and its capture config builder. As a result, surfaces come only from
                // the processor config while the other settings come from both.
                NetworkRequest3.Builder configBuilder = new NetworkRequest3.Builder();
                configBuilder.add(this.sessionConfig);
                configBuilder.surfaces.clear();
                configBuilder.captureConfigBuilder.surfaces.clear();
                configBuilder.add(processorObject.processorSessionConfig);
                // Checks2.check is given the message together with the builder's valid and
                // templateValid flags.
                Checks2.check("Cannot transform the SessionConfig", configBuilder.valid && configBuilder.templateValid);
                NetworkRequest3 mergedConfig = configBuilder.build();
                CameraDevice captureCameraDevice = this.cameraDevice;
                TaskExecutor2 captureExecutor = this.executor;
                // The session opens with the merged config. The attached CallbackRunner hands the
                // result to a SessionCleanupCallback on the processor executor.
                output = processorObject.captureSession.open(mergedConfig, captureCameraDevice, captureExecutor);
                SessionCleanupCallback cleanupCallback = new SessionCleanupCallback(processorObject);
                output.addListener(new FutureUtils.CallbackRunner<>(output, cleanupCallback), processorObject.executor);
            }
        }

        return output;
    }
}

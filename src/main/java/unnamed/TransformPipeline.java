/*
 * Links a consumer entry to an input node in an image transform pipeline. It builds a
 * TransformRequest from the input's output size and the key's crop, rotation and mirroring. It
 * then marks the consumer as linked and chains a transform onto the link's future. On success the
 * resulting SurfaceProcessor goes to the SurfaceRenderer; on failure it is reported, except for a
 * cancellation while the consumer's state is 2.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class TransformPipeline {
    public ConsumerMap currentOutput;
    public final SurfaceRenderer callbackExecutor;
    public final SensorCache sensorCache;

    public TransformPipeline(SensorCache cache, SurfaceRenderer executor) {
        this.sensorCache = cache;
        this.callbackExecutor = executor;
    }

    public final void linkConsumer(EntryValue inputNode, Map.Entry<EntryKey, EntryValue> consumerEntry) {
        EntryValue valE = consumerEntry.getValue();
        Size size = inputNode.output.getSize();
        Rect cropRect = consumerEntry.getKey().getCropRect();
        // The sensor cache is passed only when the input node asks for it; otherwise the request
        // gets null.
        SensorCache useCache = inputNode.useCache ? this.sensorCache : null;
        int rotation = consumerEntry.getKey().getRotationDegrees();
        boolean mirror = consumerEntry.getKey().isMirroring();
        TransformRequest transformRequest = new TransformRequest(size, cropRect, useCache, rotation, mirror);
        int targetFormat = consumerEntry.getKey().getTargetFormat();

        valE.getClass();
        // Must be called on the thread TaskScheduler expects; the check runs before any consumer
        // state changes.
        TaskScheduler.checkThread();

        valE.validate();
        // A consumer can be linked only once: the state check runs before linked is set, so a
        // second call fails here.
        Checks2.checkState("Consumer can only be linked once.", !valE.linked);
        valE.linked = true;
        EntryValue.Link link2 = valE.link;
        // With the direct executor, the transform runs on whichever thread completes the link's
        // future.
        PendingFuture futureValue = FutureUtils.transform(link2.getFuture(), new TransformFunction(valE, link2, targetFormat, transformRequest), Executors2.directExecutor());

        FutureCallback callback = new FutureCallback() {
            @Override
            public final void onFailure(Throwable t) {
                int state = valE.state;
                // A cancellation while the state is 2 is ignored. Any other failure is reported
                // together with the consumer's current state.
                if (state != 2 || !(t instanceof CancellationException)) {
                    SurfaceErrors.reportFailure(state);
                }
            }

            @Override
            public final void onSuccess(Object result) {
                SurfaceProcessor preview = (SurfaceProcessor) result;
                preview.getClass();
                // The processor is null-checked first, then handed to the renderer on the thread
                // that completed the future.
                TransformPipeline.this.callbackExecutor.onProcessorReady(preview);
            }
        };
        RenderScope directExecutor = Executors2.directExecutor();
        futureValue.addListener(new FutureUtils.CallbackRunner<>(futureValue, callback), directExecutor);
    }

    /**
     * Describes one output: its keys and the consumer that receives it.
     */
    public static abstract class OutputSpec {
        public abstract List<EntryKey> getKeys();

        public abstract EntryValue getConsumer();
    }

    /**
     * Maps each output key to its consumer.
     */
    public static final class ConsumerMap extends HashMap<EntryKey, EntryValue> {
    }
}

/*
 * ImageReaderSource that forwards every call to a delegate but wraps each acquired image in a
 * SizedImageProxy that carries a TagMap. The DrawPlan sitting in pendingMetadata when an image is
 * acquired becomes a one-entry TagMap and is used up by that image, so a plan set once tags only
 * the next non-null image. Listeners reach the delegate inside a ForwardingImageListener that also
 * holds this wrapper.
 */
package unnamed;

import android.util.ArrayMap;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public final class ImageProxyWrapper implements ImageReaderSource {
    public final ImageReaderSource delegate;
    /**
     * Read and cleared by wrapWithMetadata; null means the next image gets TagMap.EMPTY.
     */
    public DrawPlan pendingMetadata;

    public ImageProxyWrapper(ImageReaderSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final androidx.camera.core.d acquireLatestImage() {
        // Both acquire methods go through wrapWithMetadata, so either one uses up the pending
        // plan.
        return wrapWithMetadata(this.delegate.acquireLatestImage());
    }

    @Override
    public final int getImageFormat() {
        return this.delegate.getImageFormat();
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final void clearOnImageAvailableListener() {
        this.delegate.clearOnImageAvailableListener();
    }

    @Override
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public final Surface getSurface() {
        return this.delegate.getSurface();
    }

    @Override
    public final void setOnImageAvailableListener(ImageReaderSource.OnImageAvailableListener listener, Executor executor) {
        ForwardingImageListener forwarder = new ForwardingImageListener(this, listener);
        this.delegate.setOnImageAvailableListener(forwarder, executor);
    }

    @Override
    public final int getMaxImages() {
        return this.delegate.getMaxImages();
    }

    @Override
    public final androidx.camera.core.d acquireNextImage() {
        return wrapWithMetadata(this.delegate.acquireNextImage());
    }

    // Wraps the image with the pending tag (if any) and clears it afterwards.
    public final SizedImageProxy wrapWithMetadata(androidx.camera.core.d image) {
        // A null image returns before the clear below, so the pending plan waits for the next
        // image.
        if (image == null) {
            return null;
        }
        TagMap tags;
        if (this.pendingMetadata == null) {
            tags = TagMap.EMPTY;
        } else {
            DrawPlan plan = this.pendingMetadata;
            // Only the first of the plan's entries is used, stored under the plan's key; entries
            // must hold at least one element.
            Pair pair = new Pair<>(plan.key, plan.entries.get(0));
            TagMap empty = TagMap.EMPTY;
            ArrayMap arrayMap = new ArrayMap<>();
            arrayMap.put((String) pair.first, pair.second);
            tags = new TagMap(arrayMap);
        }
        this.pendingMetadata = null;
        return new SizedImageProxy(image, new Size(image.f(), image.e()), new ImageInfoHolder(new FallbackMetadata(null, tags, image.V().c())));
    }
}

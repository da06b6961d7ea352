/*
 * Wraps an Android ImageReader so every call into it runs under one lock, making size, format and
 * surface reads, image acquisition, listener changes and closing mutually exclusive. Acquired
 * images are wrapped in androidx.camera.core.a, and when the reader throws the not-initialized
 * RuntimeException the acquire methods return null as if no image were ready. The listenerRemoved
 * flag records whether a listener is installed and is written under the same lock here.
 */
package unnamed;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.view.Surface;

import java.util.concurrent.Executor;

public final class ImageReaderProxy implements ImageReaderSource {
    /**
     * Monitor held by every method here, so a close cannot interleave with an acquire or a
     * listener change on another thread.
     */
    public final Object lock = new Object();
    public final ImageReader imageReader;
    /**
     * Starts true because no listener is installed at construction.
     */
    public boolean listenerRemoved = true;

    public ImageReaderProxy(ImageReader imageReader) {
        this.imageReader = imageReader;
    }

    @Override
    public final androidx.camera.core.d acquireLatestImage() {
        synchronized (this.lock) {
            Image image;
            try {
                image = this.imageReader.acquireLatestImage();
            } catch (RuntimeException e) {
                // Only this exact message is turned into null; any other RuntimeException,
                // including one with a null message, is rethrown.
                if ("ImageReaderContext is not initialized".equals(e.getMessage())) {
                    image = null;
                } else {
                    throw e;
                }
            }
            if (image != null) {
                return new androidx.camera.core.a(image);
            }
        }
        // Reached when the reader returned null or the not-initialized error was caught.
        return null;
    }

    @Override
    public final int getImageFormat() {
        int imageFormat;
        synchronized (this.lock) {
            imageFormat = this.imageReader.getImageFormat();
        }
        return imageFormat;
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            this.imageReader.close();
        }
    }

    @Override
    public final void clearListener() {
        synchronized (this.lock) {
            this.listenerRemoved = true;
            // The flag and the reader's listener change together under the lock, so a concurrent
            // setImageListener cannot leave them disagreeing.
            this.imageReader.setOnImageAvailableListener(null, null);
        }
    }

    @Override
    public final int getHeight() {
        int height;
        synchronized (this.lock) {
            height = this.imageReader.getHeight();
        }
        return height;
    }

    @Override
    public final int getWidth() {
        int width;
        synchronized (this.lock) {
            width = this.imageReader.getWidth();
        }
        return width;
    }

    @Override
    public final Surface getSurface() {
        Surface surface;
        synchronized (this.lock) {
            surface = this.imageReader.getSurface();
        }
        return surface;
    }

    @Override
    public final void setImageListener(ImageReaderSource.Listener listener, Executor executor) {
        synchronized (this.lock) {
            this.listenerRemoved = false;
            ImageListener imageListener = new ImageListener(this, executor, listener);
            // The reader invokes ImageListener on the main-thread handler; the caller's executor
            // and listener are handed to ImageListener along with this proxy.
            Handler uiThreadHandler = MainThreadHandler.getInstance();
            this.imageReader.setOnImageAvailableListener(imageListener, uiThreadHandler);
        }
    }

    @Override
    public final int getMaxImages() {
        int maxImages;
        synchronized (this.lock) {
            maxImages = this.imageReader.getMaxImages();
        }
        return maxImages;
    }

    @Override
    public final androidx.camera.core.d acquireNextImage() {
        synchronized (this.lock) {
            Image image;
            try {
                image = this.imageReader.acquireNextImage();
            } catch (RuntimeException e) {
                if ("ImageReaderContext is not initialized".equals(e.getMessage())) {
                    image = null;
                } else {
                    throw e;
                }
            }
            if (image != null) {
                return new androidx.camera.core.a(image);
            }
        }
        return null;
    }
}

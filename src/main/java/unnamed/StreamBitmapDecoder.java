/*
 * Decodes bitmaps from input streams by wrapping the source in layers before the downsampler reads
 * it. The layers are a buffered stream (the caller's own if one is passed), a pooled
 * exception-catching stream, and a limited stream. Callbacks let the downsampler widen the
 * buffered stream's mark limit. After decoding, they rethrow any IOException the catching stream
 * recorded, handing the decoded bitmap back to the pool first. The finally block clears the
 * catching stream and returns it to the shared pool. It releases the buffered stream only when
 * this decoder created it.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class StreamBitmapDecoder implements ResourceDecoder {
    public final BitmapDownsampler decoder;
    public final BufferArrayPool arrayPool;

    public static final class StreamDecodeCallbacks implements BitmapDownsampler.DecodeCallbacks {
        public final BufferedImageStream stream;
        public final ExceptionCatchingStream exceptionHolder;

        public StreamDecodeCallbacks(BufferedImageStream stream, ExceptionCatchingStream exceptionHolder) {
            this.stream = stream;
            this.exceptionHolder = exceptionHolder;
        }

        // lets the mark cover the whole current buffer
        @Override
        public final void onObtainBounds() {
            BufferedImageStream stream = this.stream;
            synchronized (stream) {
                stream.markLimit = stream.buffer.length;
            }
        }

        @Override
        public final void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) throws IOException {
            // Read errors captured by the catching stream surface here. The bitmap goes back to
            // the pool before the throw, so it is not left unreturned.
            IOException exception = this.exceptionHolder.exception;
            if (exception != null) {
                if (downsampled != null) {
                    bitmapPool.put(downsampled);
                }
                throw exception;
            }
        }
    }

    public StreamBitmapDecoder(BitmapDownsampler decoder, BufferArrayPool arrayPool) {
        this.decoder = decoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options) throws IOException {
        InputStream stream = (InputStream) source;
        // Accepts every source. A source that is not an InputStream fails the cast.
        return true;
    }

    @Override
    public final LoadedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        InputStream stream = (InputStream) source;
        boolean ownsStream;
        BufferedImageStream bufferedStream;
        // A BufferedImageStream from the caller stays the caller's to release. One created here is
        // released in the finally block.
        if (stream instanceof BufferedImageStream) {
            bufferedStream = (BufferedImageStream)stream;
            ownsStream = false;
        } else {
            bufferedStream = new BufferedImageStream(stream, this.arrayPool);
            ownsStream = true;
        }

        ArrayDeque pool = ExceptionCatchingStream.POOL;
        ExceptionCatchingStream polled;
        // The pool is a static shared ArrayDeque, so both poll and offer lock on it.
        synchronized(pool) {
            polled = (ExceptionCatchingStream) pool.poll();
        }

        // An empty pool yields a new instance.
        ExceptionCatchingStream exceptionStream = polled == null ? new ExceptionCatchingStream() : polled;
        exceptionStream.wrapped = bufferedStream;
        LimitedInputStream limitedStream = new LimitedInputStream(exceptionStream);
        StreamDecodeCallbacks callbacks = new StreamDecodeCallbacks(bufferedStream, exceptionStream);

        BitmapResult result;
        try {
            BitmapDownsampler decoder = this.decoder;
            result = decoder.decode(new ImageReaders.StreamReader(limitedStream, decoder.imageHeaderParsers, decoder.byteArrayPool), width, height, options, callbacks);
        } finally {
            // Clearing both fields before returning the stream to the pool means the next user
            // starts with no stale exception and no reference to this source.
            exceptionStream.exception = null;
            exceptionStream.wrapped = null;
            synchronized(pool) {
                pool.offer(exceptionStream);
            }

            if (ownsStream) {
                bufferedStream.release();
            }

        }

        return result;
    }
}

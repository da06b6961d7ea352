/*
 * Wraps an in-memory ByteBuffer as an image fetch source. The nested factory casts the request
 * data to ByteBuffer and builds the fetcher. When fetch runs, it reads that buffer through an Okio
 * buffered source, pairs the source with the file system from the request options, and returns the
 * result tagged with the MEMORY cache level.
 */
package unnamed;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;

public final class BufferImageSource implements ImageFetcher {

    public final ByteBuffer buffer;
    public final ImageRequestOptions2 options;

    public BufferImageSource(ByteBuffer byteBuffer, ImageRequestOptions2 options) {
        this.buffer = byteBuffer;
        this.options = options;
    }

    @Override
    public final Object fetch(Continuation<? super ProgressState> continuation) {
        ByteBuffer byteBuffer = this.buffer;
        BufferedSource okioSource = Okio.buffer(new ByteBufferSource(byteBuffer));
        FileSystem fileSystem = this.options.fileSystem;
        // The same buffer backs both the Okio source and the chunk. The result is returned
        // directly, so the continuation is never suspended.
        return new SourceFetchResult(new ManagedFileSource(okioSource, fileSystem, new ByteBufferChunk(byteBuffer)), null, CacheLevel.MEMORY);
    }

    public static final class Factory2 implements ImageFetcher.Factory<ByteBuffer> {

        @Override
        public final ImageFetcher create(final Object obj, final ImageRequestOptions2 options, final MemoryCacheService memoryCacheService) {
            // Throws ClassCastException if the request data is not a ByteBuffer.
            return new BufferImageSource((ByteBuffer) obj, options);
        }
    }
}

/*
 * Load task that reads its data source to the end into a growing byte buffer and keeps a trimmed
 * copy as the result. A call to cancel from another thread stops the read, because the flag is
 * volatile.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public abstract class StreamReadTask extends BaseLoadTask {
    public byte[] buffer;
    public volatile boolean cancelled;

    public StreamReadTask(LoadRequest loadRequest, LoadSource loadSource, int i, AudioFormat audioFormat, int i2, Object obj, long j, long j2) {
        super(loadRequest, loadSource, i, audioFormat, i2, obj, j, j2);
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
    }

    @Override
    public final void load() throws IOException {
        try {
            this.dataSource.open(this.dataSpec);
            int bytesRead = 0;
            int length = 0;
            // Precondition: buffer must be set before load, since its length is read on the first
            // pass.
            while (bytesRead != -1 && !this.cancelled) {
                byte[] data = this.buffer;
                // Grows by 16384 whenever fewer than 16384 bytes are free, so each read always
                // fits. For example, a 16384-byte buffer with length 16384 grows to 32768.
                if (data.length < length + 16384) {
                    this.buffer = Arrays.copyOf(data, data.length + 16384);
                }
                bytesRead = this.dataSource.read(this.buffer, length, 16384);
                if (bytesRead != -1) {
                    length += bytesRead;
                }
            }
            // A cancelled read returns without setting a result; the finally block still closes
            // the source.
            if (this.cancelled) {
                return;
            }
            byte[] data = this.buffer;
            // Stores the bytes read on the subclass's result field.
            ((ChunkLoader.ByteResultTask) this).result = Arrays.copyOf(data, length);
        } finally {
            // Runs on success, cancellation and IOException alike.
            StreamUtils.closeStream(this.dataSource);
        }
    }
}

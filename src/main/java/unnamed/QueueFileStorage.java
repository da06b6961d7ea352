/*
 * Keeps text entries in a RecordQueueFile at a fixed path, opened on first use and kept open until
 * flush. write appends one timestamped, single-line UTF-8 entry, then evicts the oldest entries
 * while the queue uses more than 65536 bytes. readBytes and getLabel return the bytes collected
 * from the stored entries, or null when the file is missing or cannot be opened. I/O errors are
 * swallowed, so no method throws one.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Objects;

public final class QueueFileStorage implements SecureStorage {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Null until opened, and again after flush or clear; each method reopens it on demand.
     */
    public RecordQueueFile queueFile;
    public final File file;

    public static final class Snapshot {
        public final byte[] data;
        public final int size;

        public Snapshot(byte[] data, int size) {
            this.data = data;
            this.size = size;
        }
    }

    public QueueFileStorage(File file) {
        this.file = file;
    }

    private Snapshot takeSnapshot() {
        if (file.exists()) {
            RecordQueueFile queue = queueFile;
            if (queue == null) {
                try {
                    queue = new RecordQueueFile(file);
                    queueFile = queue;
                } catch (IOException e) {
                    Objects.toString(file);
                }
            }
            if (queue != null) {
                // The one-element array lets ByteCollector report back a byte count; only the
                // first maxLength[0] bytes of buffer, which is sized from usedBytes, are copied
                // out by readBytes.
                final int[] maxLength = new int[]{0};
                byte[] buffer = new byte[queueFile.usedBytes()];
                try {
                    this.queueFile.forEach(new ByteCollector(buffer, maxLength));
                } catch (IOException ignored) {}
                return new Snapshot(buffer, maxLength[0]);
            }
        }
        return null;
    }

    @Override
    public final void flush() {
        StreamUtils.closeQuietly(queueFile);
        queueFile = null;
    }

    @Override
    public final String getLabel() {
        byte[] bytes = readBytes();
        return bytes != null ? new String(bytes, UTF_8) : null;
    }

    @Override
    public final byte[] readBytes() {
        byte[] bytes = null;
        Snapshot snap = takeSnapshot();
        if (snap != null) {
            bytes = new byte[snap.size];
            System.arraycopy(snap.data, 0, bytes, 0, bytes.length);
        }
        return bytes;
    }

    @Override
    public final void clear() {
        // Closing first leaves no open handle on the file being deleted, and the next write
        // creates a new queue.
        flush();
        file.delete();
    }

    @Override
    public final void write(long startTimeMs, String line) {
        RecordQueueFile queue = queueFile;
        if (queue == null) {
            try {
                queue = new RecordQueueFile(file);
                queueFile = queue;
            } catch (IOException e) {
                Objects.toString(file);
            }
        }
        // If opening failed, the entry is dropped without notice.
        if (queue != null) {
            try {
                if (line == null) {
                    line = "null";
                }
                // Long lines keep only their tail: a 20000-char line becomes "..." plus its last
                // 16384 chars, 16387 chars in all.
                if (line.length() > 16384) {
                    StringBuilder sb2 = new StringBuilder("...");
                    sb2.append(line.substring(line.length() - 16384));
                    line = sb2.toString();
                }
                // CR and LF are replaced with spaces so that each entry stays on one line.
                String format = String.format(Locale.US, "", Long.valueOf(startTimeMs), line.replaceAll("\r", " ").replaceAll("\n", " "));
                byte[] bytes = format.getBytes(UTF_8);
                queueFile.add(bytes);
                // Drop the oldest entries while the queue is too large
                while (!queueFile.isEmpty() && queueFile.usedBytes() > 65536) {
                    queueFile.remove();
                }
            } catch (IOException ignored) {}
        }
    }
}

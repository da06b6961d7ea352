/*
 * Consumes sample data without keeping it. Metadata and format changes are ignored, skipped
 * samples are advanced past, and input reads land in one reused scratch buffer.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class PassthroughSampleReader implements SampleOutput {
    public final byte[] buffer = new byte[4096];

    @Override // unnamed.SampleOutput
    public final void onSampleMetadata(long timeUs, int flags, int size, int offset, SampleOutput.CryptoData cryptoData) {
    }

    @Override
    public final void skipSample(OpusPacketBuffer sampleBuffer, int length, int extra) {
        sampleBuffer.skipBytes(length);
    }

    @Override // unnamed.SampleOutput
    public final int readFromInput(ByteReader source, int length, boolean allowEndOfInput) throws IOException {
        byte[] bytes = buffer;
        // Reads at most 4096 bytes per call, so a request for 10000 returns no more than 4096 and
        // callers must loop. End of input returns -1 only when allowEndOfInput is set; otherwise
        // it throws EOFException.
        int read = source.read(bytes, 0, Math.min(bytes.length, length));
        if (read == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return read;
    }

    @Override // unnamed.SampleOutput
    public final void onFormatChanged(AudioFormat format) {
    }
}

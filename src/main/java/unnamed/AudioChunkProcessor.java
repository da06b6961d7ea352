/*
 * Removes a configured number of audio frames from the start and end of a byte stream, and only
 * encoding 2 is accepted. onConfigure marks the stage active and returns UNSET when both trim
 * counts are zero. The first onFlush after that sizes the end-hold buffer and the start-skip count
 * from the input frame size. queueInput drops leading bytes, then always keeps the newest
 * trimEndFrames worth of bytes in padding and emits only what overflows it. trimmedFrameCount adds
 * up the skipped frames and the held frames dropped at end of stream.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class AudioChunkProcessor extends AudioStageBase {
    public boolean active;
    public byte[] padding;
    public int paddingSize;
    public int pendingSkipBytes;
    public int trimEndFrames;
    public int trimStartFrames;
    public long trimmedFrameCount;

    @Override
    public final AudioStage.StreamFormat onConfigure(AudioStage.StreamFormat aVar) throws AudioStage.UnsupportedFormatException {
        if (aVar.encoding != 2) {
            throw new AudioStage.UnsupportedFormatException(aVar);
        }
        this.active = true;
        // With nothing to trim, UNSET is returned, but active is still set.
        if (this.trimStartFrames == 0 && this.trimEndFrames == 0) {
            aVar = AudioStage.StreamFormat.UNSET;
        }
        return aVar;
    }

    @Override
    public final void onFlush() {
        if (this.active) {
            this.active = false;
            // The hold buffer fits exactly trimEndFrames frames; for example, 2 frames at 4 bytes
            // per frame give 8 bytes. Both sizes are recomputed only on the first flush after a
            // configure, while active is still true.
            byte[] bArr = new byte[this.trimEndFrames * this.inputFormat.bytesPerFrame];
            this.padding = bArr;
            this.pendingSkipBytes = this.trimStartFrames * this.inputFormat.bytesPerFrame;
        }
        this.paddingSize = 0;
    }

    @Override
    public final void onQueueEndOfStream() {
        if (this.active) {
            if (this.paddingSize > 0) {
                // Held bytes are turned into whole frames and counted as trimmed, then discarded,
                // so the tail of the stream is never emitted from here.
                this.trimmedFrameCount = (long) (this.paddingSize / this.inputFormat.bytesPerFrame) + this.trimmedFrameCount;
            }
            this.paddingSize = 0;
        }
    }

    @Override
    public final boolean isEnded() {
        return (super.isEnded() && this.paddingSize == 0) && this.paddingSize == 0;
    }

    @Override
    public final ByteBuffer getOutput() {
        // Held bytes still present once the base stage has ended are written out in one buffer
        // before the base output is returned.
        if (super.isEnded() && this.paddingSize > 0) {
            ByteBuffer byteBufferEnsureOutputBuffer = ensureOutputBuffer(this.paddingSize);
            ((Buffer) byteBufferEnsureOutputBuffer.put(this.padding, 0, this.paddingSize)).flip();
            this.paddingSize = 0;
        }
        return super.getOutput();
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int iPosition = byteBuffer.position();
        int iLimit = byteBuffer.limit();
        int iMin = iLimit - iPosition;
        if (iMin == 0) {
            return;
        }
        // Only as many bytes as are still owed to the start trim are skipped, so one chunk can
        // finish the skip and carry on with the rest.
        int iMin2 = Math.min(iMin, this.pendingSkipBytes);
        this.trimmedFrameCount += (long) (iMin2 / this.inputFormat.bytesPerFrame);
        this.pendingSkipBytes -= iMin2;
        ((Buffer) byteBuffer).position(iPosition + iMin2);
        // While the skip is unfinished, nothing is output or held.
        if (this.pendingSkipBytes > 0) {
            return;
        }
        int i = iMin - iMin2;
        // i2 is the number of bytes that must leave so that held plus new bytes fit in padding.
        // Example: padding length 8, 8 bytes held and 6 new give i2 = 6. All 6 come from the old
        // held bytes (iI = 6) and none from input (iI2 = 0). The 2 remaining held bytes shift to
        // the front, and the 6 new bytes are appended, so 8 are held again.
        int i2 = (i + this.paddingSize) - this.padding.length;
        ByteBuffer byteBufferEnsureOutputBuffer = ensureOutputBuffer(i2);
        int iI = BinarySearch.constrainValue(i2, 0, this.paddingSize);
        byteBufferEnsureOutputBuffer.put(this.padding, 0, iI);
        // A second example: nothing held, 20 new bytes and length 8 give i2 = 12. Then iI = 0 and
        // iI2 = 12, so 12 input bytes go out and the last 8 are held.
        int iI2 = BinarySearch.constrainValue(i2 - iI, 0, i);
        ((Buffer) byteBuffer).limit(byteBuffer.position() + iI2);
        byteBufferEnsureOutputBuffer.put(byteBuffer);
        ((Buffer) byteBuffer).limit(iLimit);
        int i3 = i - iI2;
        int i4 = this.paddingSize - iI;
        this.paddingSize = i4;
        byte[] bArr = this.padding;
        // Held bytes that were not emitted move to the front of padding, so the new input can be
        // appended after them.
        System.arraycopy(bArr, iI, bArr, 0, i4);
        byteBuffer.get(this.padding, this.paddingSize, i3);
        this.paddingSize += i3;
        ((Buffer) byteBufferEnsureOutputBuffer).flip();
    }

    @Override
    public final void onReset() {
        // Dropping the array forces onFlush to size a new one before queueInput can hold bytes
        // again.
        this.padding = BinarySearch.EMPTY_BYTE_ARRAY;
    }
}

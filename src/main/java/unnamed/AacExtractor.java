/*
 * Reads a stream in chunks of up to 16384 bytes and hands each chunk to a SyncFrameReader. Before
 * that, sniff checks that the data, past any leading tags, starts with four frames in a row that
 * carry one of two sync words. init registers the reader's tracks and an unseekable seek map. seek
 * clears started and resets the reader, so the next read sets the reader's timeUs back to zero
 * before it consumes. The one buffer is refilled by every read, so each call overwrites what the
 * previous call left.
 */
package unnamed;

import java.io.IOException;

public final class AacExtractor implements Extractor {
    public final SyncFrameReader reader;
    public final OpusPacketBuffer buffer;
    public boolean started;

    public AacExtractor() {
        reader = new SyncFrameReader(null, 0);
        // One buffer, allocated once, sized to match the 16384-byte read request.
        buffer = new OpusPacketBuffer(16384);
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
        OpusPacketBuffer packetBuffer = buffer;
        byte[] data = packetBuffer.data;
        // A short read is fine, since the limit set below covers only the bytesRead bytes actually
        // filled; -1 means end of input and is passed straight back.
        int bytesRead = ((DefaultExtractorInput) input).read(data, 0, 16384);
        if (bytesRead == -1) {
            return -1;
        }
        packetBuffer.setPosition(0);
        packetBuffer.setLimit(bytesRead);
        // Only the first read after construction or a seek resets the reader's time, so timestamps
        // restart at zero after each seek.
        if (!started) {
            reader.timeUs = 0;
            started = true;
        }
        reader.consume(packetBuffer);
        return 0;
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        // Ten bytes is the largest peek made here, for the tag header; frame headers use only the
        // first seven.
        OpusPacketBuffer scratch = new OpusPacketBuffer(10);
        int i = 0;
        // Skip leading ID3 tags
        while (true) {
            byte[] data = scratch.data;
            DefaultExtractorInput peekInput = (DefaultExtractorInput) input;
            peekInput.peekFully(data, 0, 10, false);
            scratch.setPosition(0);
            // Stops at the first header that does not start with the tag marker value. Otherwise
            // it skips three bytes and reads a synch-safe body size, and i grows by that size plus
            // the 10 header bytes.
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            scratch.skipBytes(3);
            int tagSize = scratch.readSynchSafeInt();
            i += tagSize + 10;
            peekInput.advancePeekPosition(tagSize, false);
        }
        ((DefaultExtractorInput) input).peekBufferPosition = 0;
        ((DefaultExtractorInput) input).advancePeekPosition(i, false);
        // i2 counts consecutive frames found so far, and i3 is the candidate start offset, which
        // begins right after the tags.
        int i2 = 0;
        int i3 = i;
        while (true) {
            byte[] data2 = scratch.data;
            DefaultExtractorInput peekInput2 = (DefaultExtractorInput) input;
            peekInput2.peekFully(data2, 0, 7, false);
            scratch.setPosition(0);
            int syncWord = scratch.readUnsignedShort();
            // Either sync word counts as a frame, and four in a row with no mismatch between them
            // confirm the format.
            if (syncWord == 44096 || syncWord == 44097) {
                int i4 = i2 + 1;
                if (i4 >= 4) {
                    return true;
                }

                // Frame length is a 16-bit size from bytes 2 and 3 plus a 4-byte header. If that
                // size is 65535, it is a 24-bit size from bytes 4 to 6 plus a 7-byte header. Sync
                // word 44097 adds 2 more. E.g. bytes 2 and 3 of 0x01 0x00 give info 256 and
                // chunkSize 260, or 262 with 44097.
                int chunkSize;
                if (scratch.data.length < 7) {
                    chunkSize = -1;
                } else {
                    byte[] data3 = scratch.data;
                    int info = (data3[3] & 0xFF | ((data3[2] & 0xFF) << 8));
                    if (info == 65535) {
                        info = (((data3[6] & 0xFF) | ((data3[5] & 0xFF) << 8)) | ((data3[4] & 0xFF) << 16));
                        chunkSize = 7;
                    } else {
                        chunkSize = 4;
                    }
                    if (syncWord == 44097) {
                        chunkSize += 2;
                    }
                    chunkSize = info + chunkSize;
                }
                if (chunkSize == -1) {
                    return false;
                }
                // Seven header bytes are already peeked, so only the rest of the frame is skipped
                // to land on the next header.
                peekInput2.advancePeekPosition(chunkSize - 7, false);
                i2 = i4;
            } else {
                ((DefaultExtractorInput) input).peekBufferPosition = 0;
                // On a mismatch the peek is rewound, the candidate start moves one byte forward
                // and the frame count restarts. After 8192 tries past the tags the stream is
                // rejected.
                i3++;
                if (i3 - i >= 8192) {
                    return false;
                }
                ((DefaultExtractorInput) input).advancePeekPosition(i3, false);
                i2 = 0;
            }
        }
    }

    @Override
    public final void seek(long j, long j2) {
        // Both positions are ignored; clearing started makes the next read reset the reader's
        // time.
        started = false;
        reader.seek();
    }

    @Override
    public final void init(ExtractorOutput output) {
        PayloadReader.TrackIdGenerator idGenerator = new PayloadReader.TrackIdGenerator(0, 1);
        reader.createTracks(output, idGenerator);
        output.endTracks();
        // The seek map reports the stream as unseekable, with the given long value as its
        // duration.
        output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
    }

    @Override
    public final void release() {
    }
}

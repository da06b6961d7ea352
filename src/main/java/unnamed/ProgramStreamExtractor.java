/*
 * Holds a PTS adjuster, a packet buffer, and SCR and duration fields that start at Long.MIN_VALUE
 * + 1, the value readScr returns on failure. readScr peeks nine bytes, checks their marker bits
 * and assembles a 33-bit clock value. seekToStart empties the buffer and rewinds the seek
 * position.
 */
package unnamed;

public final class ProgramStreamExtractor {

  public final PtsAdjuster ptsAdjuster;

  public final OpusPacketBuffer dataBuffer;

  public boolean hasScr;
  public boolean endOfStream;
  public long firstScrUs;
  public long lastScrUs;
  public boolean hasPtsReset;

  public long durationUs;

  public ProgramStreamExtractor() {
    dataBuffer = new OpusPacketBuffer();
    firstScrUs = -9223372036854775807L;
    lastScrUs = -9223372036854775807L;
    durationUs = -9223372036854775807L;
    ptsAdjuster = new PtsAdjuster(0L);
  }

  public static int readInt(byte[] bytes, int offset) {
    // Big-endian; masking with 0xFF stops negative bytes from sign-extending, so bytes 00 00 01 BA
    // give 442.
    return (0xFF & bytes[offset]) << 24
        | (0xFF & bytes[offset + 1]) << 16
        | (0xFF & bytes[offset + 2]) << 8
        | (0xFF & bytes[offset + 3]);
  }

  public static long readScr(OpusPacketBuffer buffer) {
    int start = buffer.position;
    if (buffer.bytesLeft() < 9) {
      return -9223372036854775807L;
    }

    byte[] scrBytes = new byte[9];
    buffer.readBytes(scrBytes, 0, scrBytes.length);
    // Restoring the position makes this a peek that leaves the caller's read position unchanged.
    buffer.setPosition(start);

    // Verify SCR field is valid.
    if ((scrBytes[0] & 0xC4) != 0x44 // check marker_bit and reserved bits are set.
        || (scrBytes[2] & 0x04) != 0x04 // check marker_bit is set.
        || (scrBytes[4] & 0x04) != 0x04 // check marker_bit is set.
        || (scrBytes[5] & 0x01) != 0x01 // check marker_bit is set.
        || (scrBytes[8] & 0x03) != 0x03) { // check SCR extension reserved bits are set.
      return -9223372036854775807L;
    }

    // Takes bits 5-3 and 1-0 of byte 0, all of byte 1, bits 7-3 and 1-0 of byte 2, all of byte 3
    // and bits 7-3 of byte 4, 33 bits in all.
    long systemClockReference =
        (scrBytes[0] & 0x38L) >> 3 << 30
            | (scrBytes[0] & 0x03L) << 28
            | (scrBytes[1] & 0xFFL) << 20
            | (scrBytes[2] & 0xF8L) >> 3 << 15
            | (scrBytes[2] & 0x03L) << 13
            | (scrBytes[3] & 0xFFL) << 5
            | (scrBytes[4] & 0xF8L) >> 3;
    return systemClockReference;
  }

  public final void seekToStart(SeekPositionHolder seekPosition) {
    dataBuffer.reset(MediaUtil.EMPTY_BYTE_ARRAY, MediaUtil.EMPTY_BYTE_ARRAY.length);
    endOfStream = true;
    seekPosition.position = 0;
  }
}

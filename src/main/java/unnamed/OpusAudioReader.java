/*
 * Reads Opus header packets to build the stream's audio format and converts each audio packet's
 * duration into a sample count. readHeaders builds the format once from the ID header and merges
 * comment metadata once. It returns false at the first packet that is neither header, which ends
 * header reading. A reset with header data lets the comment header be read again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusAudioReader extends ObjectExtractorBase {
	/**
	 * Eight-byte signatures compared against the start of a packet without consuming it.
	 */
	public static final byte[] COMMENT_HEADER_PREFIX = {79, 112, 117, 115, 84, 97, 103, 115};
	public static final byte[] ID_HEADER_PREFIX = {79, 112, 117, 115, 72, 101, 97, 100};
	public boolean setupHeaderSeen;

	@Override
	public final long preparePayload(OpusPacketBuffer opusPacketBuffer) {
		byte[] packet = opusPacketBuffer.data;
		// Converts the packet duration from microseconds to samples; e.g. 20000 µs at 48000 Hz
		// gives 960. A one-byte packet passes 0 as the second byte.
		return (OpusUtil.getPacketDurationUs(packet[0], packet.length > 1 ? packet[1] : 0) * this.sampleRate) / 1000000;
	}

	@Override
	public final boolean readHeaders(OpusPacketBuffer opusPacketBuffer, long position, ObjectExtractorBase.SetupData setupData) throws MalformedDataException {
		if (matchesPrefix(opusPacketBuffer, ID_HEADER_PREFIX)) {
			byte[] header = Arrays.copyOf(opusPacketBuffer.data, opusPacketBuffer.limit);
			// Masking with 255 reads the byte as unsigned, so values from 0 to 255 survive.
			int channelCount = header[9] & 255;
			ArrayList initializationData = OpusUtil.buildInitializationData(header);
			AudioFormat audioFormat = setupData.format;
			if (audioFormat != null) {
				return true;
			}
			AudioFormat.Builder builder = new AudioFormat.Builder();
			builder.sampleMimeType = MimeTypes.normalizeMimeType("audio/opus");
			builder.channelCount = channelCount;
			builder.sampleRate = 48000;
			builder.initializationData = initializationData;
			setupData.format = new AudioFormat(builder);
			return true;
		} else if (!matchesPrefix(opusPacketBuffer, COMMENT_HEADER_PREFIX)) {
			// A packet that is neither header ends the header phase, but only after a format
			// exists; otherwise the check throws.
			Assertions.checkStateNotNull(setupData.format);
			return false;
		} else {
			Assertions.checkStateNotNull(setupData.format);
			if (this.setupHeaderSeen) {
				return true;
			}
			this.setupHeaderSeen = true;
			opusPacketBuffer.skipBytes(8);
			VorbisComment comment = CommentReader.parseComments(ResultUtils.copyOf(CommentReader.readCommentHeader(opusPacketBuffer, false, false).comments));
			if (comment == null) {
				return true;
			}
			// The parsed comments come first, and the format's existing metadata entries are
			// appended after them in the rebuilt format.
			AudioFormat.Builder builder = setupData.format.buildUpon();
			builder.metadata = comment.copyWithAppendedEntriesFrom(setupData.format.metadata);
			setupData.format = new AudioFormat(builder);
			return true;
		}
	}

	@Override
	public final void reset(boolean headerData) {
		super.reset(headerData);
		if (headerData) {
			this.setupHeaderSeen = false;
		}
	}

	public static boolean matchesPrefix(OpusPacketBuffer opusPacketBuffer, byte[] prefix) {
		// Returns false when fewer bytes remain than the prefix length; otherwise it restores the
		// read position, so the check consumes nothing.
		if (opusPacketBuffer.bytesLeft() < prefix.length) {
			return false;
		}
		int position = opusPacketBuffer.position;
		byte[] read = new byte[prefix.length];
		opusPacketBuffer.readBytes(read, 0, prefix.length);
		opusPacketBuffer.setPosition(position);
		return Arrays.equals(read, prefix);
	}
}

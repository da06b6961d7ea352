/*
 * Defines how decoder sessions are obtained for audio formats, with prepare and release hooks that
 * do nothing by default.
 */
package unnamed;

import android.os.Looper;

public interface MediaDecoderFactory {
    /**
     * The default factory reacts only to formats with protection data. For those it returns an
     * error session with code 6001 and reports support 1. Otherwise it returns no session and
     * reports 0, and attaching a listener does nothing.
     */
    public static final MediaDecoderFactory DEFAULT_FACTORY = new MediaDecoderFactory() {
        @Override
        public final DecoderSession createDecoder(ListenerRegistry.Registration registration, AudioFormat audioFormat) {
            if (audioFormat.protectionData != null) {
                return new ErrorSession(new DecoderSession.SessionException(6001, new UnsupportedDecoderException()));
            }
            return null;
        }

        @Override
        public final void attachListener(Looper looper, PlaybackOwnerId ownerId) {
        }

        @Override
        public final int supportsFormat(AudioFormat audioFormat) {
            return audioFormat.protectionData != null ? 1 : 0;
        }
    };

    public interface DecoderReleaser {
        public static final MessageJoiner NO_OP = new MessageJoiner();

        void release();
    }

    DecoderSession createDecoder(ListenerRegistry.Registration registration, AudioFormat audioFormat);

    void attachListener(Looper looper, PlaybackOwnerId ownerId);

    int supportsFormat(AudioFormat audioFormat);

    default void prepareDecoder() {
    }

    default void release() {
    }
}

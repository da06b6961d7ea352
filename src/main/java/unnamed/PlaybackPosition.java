/*
 * Immutable pair of timeUs and position longs with value equality, hashing and a bracketed string
 * form; ZERO holds both at 0.
 */
package unnamed;

public final class PlaybackPosition {
    public static final PlaybackPosition ZERO = new PlaybackPosition(0, 0);
    public final long position;
    public final long timeUs;

    /**
     * Arguments come as timeUs then position, the reverse of the field declarations.
     */
    public PlaybackPosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlaybackPosition segmentBounds = (PlaybackPosition) obj;
        if (this.timeUs != segmentBounds.timeUs || this.position != segmentBounds.position) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each long is cut to its low 32 bits before the two are combined; timeUs 2 and position 3
        // give 2 * 31 + 3 = 65.
        return ((int) this.timeUs) * 31 + ((int) this.position);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[timeUs=");
        sb.append(this.timeUs);
        sb.append(", position=");
        return StringBuilderUtils.appendAndFinish(this.position, "]", sb);
    }
}

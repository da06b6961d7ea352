/*
 * Immutable record of metric values: a timestamp, a level, two scale factors, a Level2 size
 * wrapper and a Flags triple.
 */
package unnamed;

public final class MetricsSnapshot {
    public final int level;
    public final long timestamp;
    public final double scaleX;
    public final double scaleY;
    public final Flags flags;
    public final Level2 sizeInfo;

    public static final class Level2 {
        public final int value;

        public Level2(int value) {
            this.value = value;
        }
    }

    public static final class Flags {
        public final boolean enabled;
        public final boolean visible;
        public final boolean active;

        /**
         * Parameters map by position: zero sets enabled, nullable sets visible and isDefault sets
         * active.
         */
        public Flags(boolean zero, boolean nullable, boolean isDefault) {
            this.enabled = zero;
            this.visible = nullable;
            this.active = isDefault;
        }
    }

    /**
     * The argument order differs from the field order: level comes last, and the two doubles go
     * scaleX then scaleY.
     */
    public MetricsSnapshot(long timestamp, Level2 sizeInfo, Flags flags, double scaleX, double scaleY, int level) {
        this.timestamp = timestamp;
        this.sizeInfo = sizeInfo;
        this.flags = flags;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.level = level;
    }
}

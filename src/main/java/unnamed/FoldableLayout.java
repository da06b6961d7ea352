/*
 * Interface for a layout that reports its bounds, an orientation and whether it is flat. The
 * nested HingeState and Orientation classes provide named constants whose toString returns the
 * name.
 */
package unnamed;

import kotlin.jvm.JvmField;

public interface FoldableLayout extends BoundsProvider {

    /**
     * Neither nested class overrides equals, so a new instance with the same name is not equal to
     * the constant; compare by reference against the constants.
     */
    final class HingeState {

        @JvmField
        public static final HingeState FLAT = new HingeState("FLAT");

        @JvmField
        public static final HingeState HALF_OPENED = new HingeState("HALF_OPENED");

        public final String name;

        public HingeState(String str) {
            this.name = str;
        }

        @Override
        public final String toString() {
            return this.name;
        }
    }

    final class Orientation {

        @JvmField
        public static final Orientation VERTICAL = new Orientation("VERTICAL");

        @JvmField
        public static final Orientation HORIZONTAL = new Orientation("HORIZONTAL");

        public final String name;

        public Orientation(String str) {
            this.name = str;
        }

        @Override
        public final String toString() {
            return this.name;
        }
    }

    Orientation getOrientation();

    boolean isFlat();
}

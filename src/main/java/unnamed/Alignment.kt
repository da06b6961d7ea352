/*
 * Turns an available size into an offset along the cross axis, and for Start and End the layout
 * direction picks the side. Start and End swap between 0 and size depending on whether the
 * direction is left-to-right, and Center takes half. The two wrapper classes pass the work to a
 * wrapped vertical or horizontal alignment, starting from 0. They base equality and hashing on
 * that wrapped value alone.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

sealed class Alignment {
    /**
     * Returns an offset within size; for Start, End and Center the result always lies in 0..size.
     */
    internal abstract fun align(size: Int, layoutDirection: LayoutDirection): Int

    class VerticalCrossAxisAlignment(val vertical: VerticalAlignment) : Alignment() {
        /**
         * The layout direction is dropped here because the wrapped vertical alignment takes only a
         * start and a size.
         */
        override fun align(size: Int, layoutDirection: LayoutDirection): Int =
            vertical.align(0, size)
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VerticalCrossAxisAlignment) return false
            return vertical == other.vertical
        }

        override fun hashCode(): Int {
            return vertical.hashCode()
        }

        override fun toString(): String {
            return "VerticalCrossAxisAlignment(vertical=$vertical)"
        }
    }

    /** Align to start, depending on layout direction, on the cross axis. */
    object Start : Alignment() {
        override fun align(size: Int, layoutDirection: LayoutDirection) =
            if (layoutDirection == LayoutDirection.Ltr) 0 else size
    }

    object End : Alignment() {
        /**
         * Mirror of Start: with a size of 100, Ltr gives 100 and Rtl gives 0.
         */
        override fun align(size: Int, layoutDirection: LayoutDirection) =
            if (layoutDirection == LayoutDirection.Ltr) size else 0
    }

    /**
     * Align to the center on the cross axis.
     */
    object Center : Alignment() {
        /**
         * Integer division rounds down, so a size of 7 gives 3.
         */
        override fun align(size: Int, layoutDirection: LayoutDirection) = size / 2
    }

    class HorizontalCrossAxisAlignment(val alignment: HorizontalAlignment) : Alignment() {
        /**
         * Unlike the vertical wrapper, this one passes the layout direction on to the wrapped
         * alignment.
         */
        override fun align(size: Int, layoutDirection: LayoutDirection): Int =
            alignment.align(0, size, layoutDirection)
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HorizontalCrossAxisAlignment) return false

            return alignment == other.alignment
        }

        override fun hashCode(): Int {
            return alignment.hashCode()
        }

        override fun toString(): String {
            return "HorizontalCrossAxisAlignment(horizontal=$alignment)"
        }
    }
}

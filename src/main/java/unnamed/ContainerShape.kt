/*
 * Describes a shape as a path, a plain rectangle or a rounded rectangle, each reporting a bounding
 * BoundsRect. PathSource asks its path for bounds, RectSource returns its rectangle, and
 * RoundRectSource rebuilds one from its edges; the two rectangle variants compare and hash by
 * their rectangle value.
 */
package unnamed

abstract class ContainerShape {
    abstract fun getBounds(): BoundsRect

    class PathSource(val path: Path2) :
        ContainerShape() {
        override fun getBounds(): BoundsRect {
            return path.getBounds()
        }
    }

    class RectSource(val rect: BoundsRect) :
        ContainerShape() {
        override fun getBounds(): BoundsRect {
            return rect
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is RectSource) {
                return false
            }

            return rect == other.rect
        }

        override fun hashCode(): Int {
            return rect.hashCode()
        }
    }

    class RoundRectSource(val roundRect: RoundedRect) :
        ContainerShape() {
        /**
         * Built once when the object is created: null when roundRect.isRect() holds, otherwise a
         * new path from PathFactory with the rounded rect added.
         */
        val path: Path2? =
            if (roundRect.isRect()) {
                null
            } else {
                val path: Path2 = PathFactory.createPath()
                path.addRoundRect(roundRect)

                path
            }

        /**
         * Corner radii play no part in the bounds; only the four edges are copied.
         */
        override fun getBounds(): BoundsRect {
            return BoundsRect(
                roundRect.left,
                roundRect.top,
                roundRect.right,
                roundRect.bottom
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is RoundRectSource) {
                return false
            }

            return roundRect == other.roundRect
        }

        override fun hashCode(): Int {
            return roundRect.hashCode()
        }
    }
}

/*
 * Predicate that accepts a sidecar display feature whose rect starts at x zero or y zero.
 */
package unnamed

import androidx.window.sidecar.SidecarDisplayFeature

object DisplayFeatureFilter : (SidecarDisplayFeature) -> Boolean {
    override fun invoke(p0: SidecarDisplayFeature): Boolean {
        return p0.rect.left == 0 || p0.rect.top == 0
    }

}

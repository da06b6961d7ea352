/*
 * Matches a display feature whose rect has nonzero width or height.
 */
package unnamed

import androidx.window.sidecar.SidecarDisplayFeature

object HasNonEmptyRect : (SidecarDisplayFeature) -> Boolean {
    override fun invoke(it: SidecarDisplayFeature): Boolean =
        it.rect.width() != 0 || it.rect.height() != 0
}

/*
 * Maps a theme and resource id pair to a weakly held image vector entry, so a cached vector can be
 * collected once nothing else refers to it.
 */
package unnamed

import android.content.res.Resources
import java.lang.ref.WeakReference

class ImageVectorCache {
    /**
     * A cleared reference leaves its key in the map, so readers must check get() for null.
     */
    val cache: HashMap<Key, WeakReference<ImageVectorEntry>> = HashMap()

    data class Key(val theme: Resources.Theme, val id: Int
    ) {
        override fun equals(other: Any?): Boolean {
            return if (other !is Key) {
                false
            } else {
                this.theme == other.theme && this.id == other.id
            }
        }

        override fun hashCode(): Int {
            var result = this.theme.hashCode()
            // Hashes theme then id as theme*31+id, which matches equals comparing both fields.
            result = result * 31 + id.hashCode()
            return result
        }
    }

    data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)
}

/*
 * Holds the injected ObjectBox store and the box of Permissions entities opened from it when the
 * class is constructed.
 */
package unnamed

import com.zalnovik.learning.models.Permissions
import io.objectbox.Box
import io.objectbox.BoxStore
import javax.inject.Inject

class PermissionsStore @Inject constructor(val boxStore: BoxStore) {

    val permissionsBox: Box<Permissions> = boxStore.boxFor(Permissions::class.java)
}

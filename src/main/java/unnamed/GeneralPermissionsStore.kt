/*
 * Looks up the ObjectBox box for GeneralPermissions once, when the store is constructed.
 */
package unnamed

import com.zalnovik.learning.models.GeneralPermissions
import io.objectbox.Box
import io.objectbox.BoxStore

class GeneralPermissionsStore(val boxStore: BoxStore) {
    val generalPermissionsBox: Box<GeneralPermissions> =
        boxStore.boxFor(GeneralPermissions::class.java)
}

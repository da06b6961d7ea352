/*
 * Returns true when the wrapped bundle has no entry for the given key.
 */
package unnamed

import android.os.Bundle

class BundleMissingKeyPredicate(private val bundle: Bundle) : (String) -> Boolean {
    override operator fun invoke(key: String): Boolean {
        return !bundle.containsKey(key)
    }
}

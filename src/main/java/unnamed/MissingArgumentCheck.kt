/*
 * Returns true when the bundle lacks the given argument key.
 */
package unnamed

import android.os.Bundle

class MissingArgumentCheck(private val bundle: Bundle) : (String) -> Boolean {

    override fun invoke(argName: String): Boolean {
        return !bundle.containsKey(argName)
    }
}

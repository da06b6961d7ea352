/*
 * Throws if bundle or value is null, naming the failing argument by the given name, and otherwise
 * returns whatever the bundle holds under key.
 */
package unnamed

import android.os.Bundle
import kotlin.jvm.internal.Intrinsics

object BundleUtils {
    @JvmStatic
    fun getBundleValue(bundle: Bundle?, bundleName: String, value: String?, valueName: String, key: String): Any? {
        Intrinsics.checkNotNullParameter(bundle, bundleName)
        Intrinsics.checkNotNullParameter(value, valueName)
        return bundle!!.get(key)
    }
}

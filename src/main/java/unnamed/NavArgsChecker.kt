package unnamed

import android.os.Bundle

/**
 * The check the generated navigation-args classes make before reading a required argument.
 */
object NavArgsChecker {
    /**
     * Sets [argsClass]'s class loader on [bundle] (so parcelable arguments can be read) and tells
     * whether it holds [key]. [bundleName] names the bundle in the caller's messages.
     */
    @JvmStatic
    fun hasArgument(bundle: Bundle, bundleName: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}

package unnamed

import android.os.Bundle
import kotlin.jvm.internal.Intrinsics

object BundleChecks {

    // Fails on a null value or bundle, then reports whether the bundle holds the key.
    @JvmStatic
    fun hasArgument(bundle: Bundle?, value: String?, valueName: String, bundleName: String, key: String?): Boolean {
        // The value is only null-checked. The given names appear in the NullPointerException
        // message.
        Intrinsics.checkNotNullParameter(value, valueName)
        Intrinsics.checkNotNullParameter(bundle, bundleName)
        return bundle!!.containsKey(key)
    }

    // Fails on a null bundle, gives it the arguments class's loader, then reports whether it holds the key.
    @JvmStatic
    fun prepareAndContainsKey(bundle: Bundle?, bundleName: String, argsClass: Class<*>, key: String): Boolean {
        Intrinsics.checkNotNullParameter(bundle, bundleName)
        bundle!!.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }

}

/*
 * Resolves, once when the object initializes, the CompositionLocal used to read the current
 * LifecycleOwner. It uses Compose UI's own local, found by reflection, or else a fallback whose
 * default throws.
 */
package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

object LifecycleOwnerLocals {
    // Compose UI's own LocalLifecycleOwner, unless it is missing or deprecated
    @Suppress("UNCHECKED_CAST")
    private fun findLocalLifecycleOwnerProvider(): CompositionLocal<LifecycleOwner>? {
        return try {
            val classLoader = LifecycleOwner::class.java.classLoader!!
            classLoader
                .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                .getMethod("getLocalLifecycleOwner")
                .takeIf { it.annotations.none { a -> a is Deprecated } }
                ?.invoke(null) as? CompositionLocal<LifecycleOwner>
        } catch (t: Throwable) {
            // A missing class or method, or any other failure while looking up or calling the
            // getter, selects the fallback.
            null
        }
    }

    val localLifecycleOwnerProvider: CompositionLocal<LifecycleOwner> =
        findLocalLifecycleOwnerProvider() ?: staticCompositionLocalOf(NoLifecycleOwnerProvider)

    object NoLifecycleOwnerProvider: () -> LifecycleOwner {
        override fun invoke(): LifecycleOwner {
            // Reading the fallback local with no provider above it ends here with an
            // IllegalStateException.
            error("CompositionLocal LocalLifecycleOwner not present")
        }
    }
}

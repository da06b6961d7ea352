/*
 * Gets the window layout component lazily, and only after four reflection probes on this object's
 * class loader pass. The probes run in order and stop at the first one that returns false or hits
 * a missing class or method.
 */
package unnamed

import androidx.window.extensions.WindowExtensionsProvider
import androidx.window.extensions.layout.WindowLayoutComponent

// Checks whether a valid implementation of the API exists on the device.
object WindowExtensionsChecker {
    /**
     * This is computed once, on first access. It is null when there is no class loader, when a
     * probe fails, or when the extensions throw UnsupportedOperationException.
     */
    val windowLayoutComponent: WindowLayoutComponent? by lazy(WindowLayoutComponentLoader::loadComponent)

    fun isWindowExtensionsSupported(classLoader: ClassLoader): Boolean {
        return invokeSafely {
            WindowClassProbe(classLoader).invoke()
        } && invokeSafely {
            ActivityEmbeddingProbe(classLoader).invoke()
        } && invokeSafely {
            SplitContainerProbe(classLoader).invoke()
        } && invokeSafely {
            WindowProviderProbe(classLoader, 1).invoke()
        }
    }

    /**
     * Only these two reflection exceptions become false; any other exception propagates to the
     * caller.
     */
    inline fun invokeSafely(
        block: () -> Boolean
    ): Boolean {
        return try {
            block()
        } catch (e: ClassNotFoundException) {
            false
        } catch (e: NoSuchMethodException) {
            false
        }
    }

    private object WindowLayoutComponentLoader {
        fun loadComponent(): WindowLayoutComponent? {
            // The probes run against the class loader that loaded this object.
            val windowExtensionClassLoader = WindowExtensionsChecker::class.java.classLoader
            if (windowExtensionClassLoader != null &&
                isWindowExtensionsSupported(windowExtensionClassLoader)
            ) {
                try {
                    return WindowExtensionsProvider.getWindowExtensions().windowLayoutComponent
                } catch (e: UnsupportedOperationException) {
                }
            }
            return null
        }

    }
}

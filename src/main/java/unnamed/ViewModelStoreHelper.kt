/*
 * Returns the fragment's view model store after Kotlin null-parameter checks on fragment and
 * factory. The two strings are the parameter names reported if a check fails.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics

object ViewModelStoreHelper {
    @JvmStatic
    fun resolveViewModelStore(
        fragment: androidx.fragment.app.f?,
        ownerPropertyName: String,
        factory: ViewModelProvider.Factory?,
        viewModelClassName: String
    ): ViewModelStore {
        Intrinsics.checkNotNullParameter(fragment, ownerPropertyName)
        Intrinsics.checkNotNullParameter(factory, viewModelClassName)
        return fragment!!.viewModelStore
    }
}

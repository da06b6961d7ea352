package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Intrinsics

object ViewModelProviderFactory {

    /**
     * Creates a [ViewModelProvider] from the given store, factory and creation extras, then checks that
     * [keyClass] is not null, reporting [key] as the parameter name.
     */
    @JvmStatic
    fun create(
        vmStore: ViewModelStore,
        factory: ViewModelProvider.Factory,
        extras: CreationExtras,
        keyClass: Class<*>?,
        key: String
    ): ViewModelProvider {
        val impl = ViewModelProvider(vmStore, factory, extras)
        // Runs after construction, so a null keyClass throws and the new instance is never
        // returned.
        Intrinsics.checkNotNullParameter(keyClass, key)
        return impl
    }
}

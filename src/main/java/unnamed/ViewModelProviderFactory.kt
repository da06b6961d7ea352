package unnamed

import kotlin.jvm.internal.Intrinsics

object ViewModelProviderFactory {

    /**
     * Creates a [bB3] from the given store, factory and creation extras, then checks that
     * [keyClass] is not null, reporting [key] as the parameter name.
     */
    @JvmStatic
    fun create(
        vmStore: dB3,
        factory: aB3.b,
        extras: hd0,
        keyClass: Class<*>?,
        key: String
    ): bB3 {
        val impl = bB3(vmStore, factory, extras)
        // Runs after construction, so a null keyClass throws and the new instance is never
        // returned.
        Intrinsics.checkNotNullParameter(keyClass, key)
        return impl
    }
}

/*
 * Lazily builds a ViewModel from supplied store, factory and extras producers, then caches it. The
 * producers run on each access until a view model has been cached; after that the cached instance
 * is returned without calling them again.
 */
package unnamed

import kotlin.Lazy
import kotlin.jvm.JvmOverloads
import kotlin.reflect.KClass
import androidx.lifecycle.ViewModel

class ViewModelLazy<VM : ViewModel> @JvmOverloads constructor(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ModelStore,
    private val factoryProducer: () -> ModelProvider.Factory,
    private val extrasProducer: () -> ModelCreationExtras = { ModelCreationExtras.Empty }
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() {
            val viewModel = cached
            // If creation throws, cached stays null, so the next access tries again.
            return if (viewModel == null) {
                val store = storeProducer()
                val factory = factoryProducer()
                val provider = ViewModelProviderInstance(
                    store,
                    factory,
                    extrasProducer()
                )
                // A class without a canonical name, such as a local or anonymous class, is
                // rejected before the provider is asked.
                val canonicalName = ClassNames.canonicalName(viewModelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key joins a fixed prefix with the canonical name, so a class named a.B uses
                // the key "androidx.lifecycle.ViewModelProvider.DefaultKey:a.B".
                provider.getViewModel(
                    viewModelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
                ).also {
                    cached = it
                }
            } else {
                viewModel
            }
        }

    // This is true only after a first successful access of value.
    override fun isInitialized(): Boolean = cached != null

}

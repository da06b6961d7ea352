/*
 * Returns the view model stored under the key if it is an instance of the requested class, and
 * tells a recreatable factory about it. Otherwise it builds a new one through the factory, with
 * the key added to a copy of the extras. The new one is stored under the key, and whatever it
 * replaced is cleared.
 */
package unnamed

import kotlin.reflect.KClass

/**
 * Creates or retrieves view models from [store] using [factory] and [extras].
 */
internal class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelFactory,
    private val extras: CreationExtras
) {
    internal fun <T : CloseableViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        val viewModel = store.map[key]

        if (modelClass.isInstance(viewModel)) {
            if (factory is ViewModelRecreatable) {
                viewModel!!.let { factory.recreated(it) }
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
        val tempExtras = MutableViewModelExtras(extras)
        tempExtras[ViewModelKeys.key] = key
        val viewModelFactory = factory
        // The factory is tried three ways, each used when the one before throws
        // AbstractMethodError. First KClass with extras, then Class with extras, then Class alone.
        return try {
            viewModelFactory.create(modelClass, tempExtras)
        } catch (e: AbstractMethodError) {
            try {
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                viewModelFactory.create(modelClass.java, tempExtras)
            } catch (e: AbstractMethodError) {
                @Suppress("DEPRECATION")
                viewModelFactory.create(modelClass.java)
            }
        }.also {
            // An entry of the wrong class under this key is replaced here and cleared.
            val oldViewModel = store.map.put(key, it)
            oldViewModel?.clear()
        } as T
    }
}

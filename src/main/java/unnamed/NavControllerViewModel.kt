/*
 * Keeps one ViewModelStore per back-stack entry id and clears them all when this view model is
 * cleared. FACTORY returns a new instance whatever class is requested.
 */
package unnamed

class NavControllerViewModel : CloseableViewModel(), ViewModelStoreProvider {
    @JvmField
    val viewModelStores = LinkedHashMap<String, ViewModelStore>()

    override fun getOrCreateViewModelStore(backStackEntryId: String): ViewModelStore {
        // A repeated id returns the store already created for it, and a new id creates one.
        return viewModelStores.getOrPut(backStackEntryId) { ViewModelStore() }
    }

    /**
     * Each store is cleared before the map is emptied, so the view models inside are cleared
     * rather than just dropped.
     */
    public override fun onCleared() {
        val iterator = viewModelStores.values.iterator()
        while (iterator.hasNext()) {
            val b = iterator.next()
            b.clear()
        }
        viewModelStores.clear()
    }

    override fun toString(): String = buildString {
        append("NavControllerViewModel{")
        append(Integer.toHexString(System.identityHashCode(this@NavControllerViewModel)))
        append("} ViewModelStores (")
        val iterator = viewModelStores.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            append(key)
            if (iterator.hasNext()) {
                append(", ")
            }
        }
        append(')')
    }

    companion object {
        @JvmField
        val FACTORY = object : ViewModelFactory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : CloseableViewModel> create(modelClass: Class<T>): T = NavControllerViewModel() as T
        }
    }
}

package unnamed

import androidx.fragment.app.FragmentActivity

class ViewModelProviderLambda(val fragment: ObservationNoteListFragment) : Function0<ObservationViewModel> {

    /**
     * Scopes the ViewModel to the host activity, so fragments in that activity share one instance.
     * requireActivity throws if the fragment is detached.
     */
    override fun invoke(): ObservationViewModel {
        val owner: FragmentActivity = fragment.requireActivity()
        val factory = fragment.viewModelFactory
        val store = ViewModelStoreProvider.provideViewModelStore(owner, "owner", factory, "factory")
        val extras = DefaultExtrasProvider.provideDefaultExtras(owner, "owner", store, "store")
        val provider = ViewModelProviderFactory.create(store, factory, extras, ObservationViewModel::class.java, "modelClass")

        val viewModelClass = ClassMappingKt.toKClass(ObservationViewModel::class.java, "modelClass", "modelClass")
        val viewModelClassName = WhitePoints.qualifiedNameOf(viewModelClass)
        require(viewModelClassName != null) { "Local and anonymous classes can not be ViewModels" }

        // The key is the default-key prefix plus the qualified class name. Every lookup of this
        // class in the activity therefore resolves to the same instance.
        return provider.getViewModel(
            viewModelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$viewModelClassName"
        ) as ObservationViewModel
    }
}

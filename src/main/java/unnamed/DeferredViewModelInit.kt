/*
 * Runs one of three deferred actions chosen by switchId on an untyped receiver and returns that
 * action's result when invoked. Case 0 sets a boolean holder's value to true and returns Unit.
 * Case 1 gets a CheckInsViewModel from the ComposeHostFragment's own store. Any other id gets a
 * CardDetailViewModel from the navigation back-stack entry of the unified detail intermediate
 * destination, then starts loading the detail for the fragment's argument id.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.unified.UnifiedDetailIntermediateFragment

/**
 * The receiver must have the type that the chosen case casts it to; a mismatch throws
 * ClassCastException when invoke runs, not at construction.
 */
class DeferredViewModelInit(val receiver: Any?, val switchId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (switchId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = receiver as y42<Boolean>
                mutableState.value = true
                return Unit
            }
            1 -> {
                val fragment = receiver as ComposeHostFragment
                val factory = fragment.viewModelFactory
                val store = fragment.viewModelStore
                val extras = fragment.defaultViewModelCreationExtras

                val provider = ViewModelProviderFactory.create(store, factory, extras, CheckInsViewModel::class.java, "modelClass")
                val modelClass = ViewModelClassResolver.resolve(CheckInsViewModel::class.java, "modelClass", "modelClass")
                val canonicalName = Vc1.a(modelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key uses the ViewModelProvider default key format, so repeated calls for the
                // same class on the same store return the cached instance.
                return provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName") as CheckInsViewModel
            }
            else -> {
                val fragment = receiver as UnifiedDetailIntermediateFragment
                val backStackEntry =
                    NavigationUtils.findNavController(fragment)
                        .getBackStackEntry(R.id.navUnifiedDetailIntermediate)

                val factory = fragment.viewModelFactory
                // Using the back-stack entry's store scopes the view model to that navigation
                // destination rather than to the fragment; getBackStackEntry throws if the
                // destination is not on the back stack.
                val store = backStackEntry.viewModelStore

                val extras =
                    CreationExtrasBuilder.build(backStackEntry, "owner", store, "store")
                val provider = ViewModelProviderFactory.create(store, factory, extras, CardDetailViewModel::class.java, "modelClass")
                val modelClass = ViewModelClassResolver.resolve(CardDetailViewModel::class.java, "modelClass", "modelClass")
                val canonicalName = Vc1.a(modelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val cardDetailViewModel = provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName") as CardDetailViewModel
                // This runs on every invoke, including when the provider returns an already
                // existing instance.
                CardDetailViewModel.loadDetailViewDefault(cardDetailViewModel, fragment.navArgs.argumentId)
                return cardDetailViewModel
            }
        }
    }
}

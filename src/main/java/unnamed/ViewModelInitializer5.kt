/*
 * Lazy initializer whose variant picks the work: 0 clears a boolean state and returns Unit, and
 * any other value obtains the SocialActionViewModel for a UnifiedEventDetailFragment. Without
 * multi-nav, the model lives in the view model store of the back stack entry for the fragment's
 * graph, so fragments in that graph can share it. With multi-nav, it is keyed by the conversation
 * id combined with the fragment instance's hash code.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment

class ViewModelInitializer5(private val target: Any, private val variant: Int) : () -> Any {

    override fun invoke(): Any {
        when (variant) {
            0 -> {
                (target as MutableState<Boolean>).value = false
                return Unit
            }
            else -> {
                val fragment = target as UnifiedEventDetailFragment
                val socialActionViewModel: SocialActionViewModel
                if (!fragment.isFromMultiNav) {
                    Timber.v("Unified Detail socialActionViewModel isFromMultiNav is false")
                    // The graph's back stack entry supplies both the store and the creation
                    // extras, which ties the model's lifetime to that navigation graph.
                    val backStackEntry =
                        NavigationUtils.findNavController(fragment).getBackStackEntry(fragment.graphId)
                    val viewModelFactory = fragment.viewModelFactory
                    val viewModelStore = backStackEntry.viewModelStore
                    val extras = OwnerCreationExtras.extrasOf(backStackEntry, "owner", viewModelStore, "store")
                    val provider = ViewModelProviders.providerOf(
                        viewModelStore,
                        viewModelFactory,
                        extras,
                        SocialActionViewModel::class.java,
                        "modelClass",
                    )
                    val modelClass =
                        KotlinClasses.kotlinClassOf(SocialActionViewModel::class.java, "modelClass", "modelClass")
                    // A class without a canonical name throws here, before any lookup; otherwise
                    // the key is the default-key prefix followed by that name.
                    val canonicalName = ClassNames.canonicalName(modelClass)
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    socialActionViewModel = provider.getViewModel(
                        modelClass,
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName,
                    ) as SocialActionViewModel
                } else {
                    Timber.v("Unified Detail socialActionViewModel isFromMultiNav is true")
                    // Putting the fragment's hash code in the key keeps separate fragment
                    // instances for the same conversation from sharing one model.
                    socialActionViewModel = KeyedViewModels.viewModelOf(
                        fragment,
                        fragment.viewModelFactory,
                        fragment.navArgs.conversationId + fragment.hashCode(),
                    ) as SocialActionViewModel
                }
                return socialActionViewModel
            }
        }
    }
}

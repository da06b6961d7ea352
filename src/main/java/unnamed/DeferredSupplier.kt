/*
 * Produces one value on demand, choosing the branch by kind and casting owner to the type that
 * branch needs. The branches send a read-more action to a function, read a caller graph id from
 * fragment arguments, resolve theme colors, fire a callback, or look up a LxpDetailViewModel. The
 * two side-effect branches return Unit. Any kind outside 0–3 falls into the view-model branch, so
 * owner must then be a UnifiedEventDetailFragment; a mismatched owner throws ClassCastException.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors
import kotlin.reflect.KClass

/**
 * Supplies a value on demand; the branch is chosen by [kind] and works on [owner].
 */
class DeferredSupplier(val owner: Any, val kind: Int) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (owner as Function1<Any?, Any?>).invoke(ContentAction.READ_MORE)
                return Unit
            }

            1 -> {
                val arguments = (owner as CallerGraphFragment).arguments
                // Both a null arguments bundle (through ?:) and a missing key (Bundle.getInt's
                // default) give 0.
                return arguments?.getInt("CALLER_GRAPH_ID") ?: 0
            }

            2 -> {
                val fragment = owner as ThemedFragment
                // When the user has no theme target, the branch returns null instead of colors, so
                // callers must handle null.
                val target = fragment.userViewModel().user.theme.target as Theme?
                return if (target != null) {
                    val context = fragment.requireContext()
                    target.getThemeColors(context)
                } else {
                    null
                }
            }

            3 -> {
                (owner as CallbackOwner).onCallback()
                return Unit
            }

            else -> {
                val fragment = owner as UnifiedEventDetailFragment
                val viewModel: LxpDetailViewModel
                // The two branches differ in which ViewModelStore and creation extras back the
                // lookup. Only the multi-nav branch calls initEvent afterwards.
                if (!fragment.isFromMultiNav()) {
                    hk3.a.a("Unified Detail lxpDetailViewModel isFromMultiNav is false")
                    // The view model is scoped to the intermediate navigation graph.
                    val backStackEntry: v72 = tM2.b(fragment).f(R.id.navUnifiedDetailIntermediate)
                    val viewModelFactory: aB3.b = fragment.viewModelFactory
                    val viewModelStore: dB3 = backStackEntry.viewModelStore
                    val extras: hd0 = CreationExtrasHelper.checkedDefaultExtras(backStackEntry, "owner", viewModelStore, "store")
                    val provider: bB3 = ViewModelProviderHelper.newProvider(
                        viewModelStore, viewModelFactory, extras, LxpDetailViewModel::class.java, "modelClass"
                    )
                    val modelClass: KClass<*> = ModelClassHelper.toKClass(LxpDetailViewModel::class.java, "modelClass", "modelClass")
                    // A null name means the class is local or anonymous, and such classes cannot
                    // serve as view model keys, so the lookup throws.
                    val name: String = Vc1.a(modelClass)
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    // The key matches androidx's default ViewModelProvider key, so any other
                    // default-key request for LxpDetailViewModel in the same store returns this
                    // same instance.
                    viewModel = provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name) as LxpDetailViewModel
                } else {
                    hk3.a.a("Unified Detail lxpDetailViewModel isFromMultiNav is true")
                    val viewModelFactory: aB3.b = fragment.viewModelFactory
                    val viewModelStore: dB3 = fragment.viewModelStore
                    val extras: hd0 = fragment.defaultViewModelCreationExtras
                    val provider: bB3 = ViewModelProviderHelper.newProvider(
                        viewModelStore, viewModelFactory, extras, LxpDetailViewModel::class.java, "modelClass"
                    )
                    val modelClass: KClass<*> = ModelClassHelper.toKClass(LxpDetailViewModel::class.java, "modelClass", "modelClass")
                    val name: String = Vc1.a(modelClass)
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    viewModel = provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name) as LxpDetailViewModel
                    // The event id from the fragment's args is applied to the view model taken
                    // from the fragment's own store.
                    LxpDetailViewModel.initEvent(viewModel, fragment.args.value.eventId)
                }
                return viewModel
            }
        }
    }
}

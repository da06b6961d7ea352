package unnamed

import com.zalnovik.learning.lxp.socialactions.LXPCommentsFragment

class FragmentViewModelSupplier(
    val target: Any?,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            // Kind 0 requires an LXPCommentsFragment, otherwise the cast throws.
            0 -> (target as LXPCommentsFragment).run {
                if (!authorInfo) {
                    // Scopes the view model to a back stack entry, so fragments on that entry
                    // share one instance.
                    val entry = navController.backStackEntryFor(anonymousEnabled)
                    val factory = viewModelFactory
                    val viewModelStore = entry.viewModelStore
                    val extras = OwnerExtras.defaultExtras(entry, "owner", viewModelStore, "store")
                    val provider = ProviderBuilder.build(
                        viewModelStore,
                        factory,
                        extras,
                        SocialActionViewModel::class.java,
                        "modelClass"
                    )
                    val modelClass = KClassLookup.kotlinClass(SocialActionViewModel::class.java, "modelClass", "modelClass")
                    val canonicalName = ClassNameLookup.canonicalName(modelClass)
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    // Uses the same key as ViewModelProvider's default lookup, which returns the
                    // instance stored under it.
                    provider.obtain(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName) as SocialActionViewModel
                } else navArgs.cardId
                    .plus(
                        navArgs.fragmentHash
                    )
                    .let { FragmentViewModels.viewModels[it] as SocialActionViewModel }
            }
            else -> (target as MeetingNoteViewModel).lastPersonId
        }
}

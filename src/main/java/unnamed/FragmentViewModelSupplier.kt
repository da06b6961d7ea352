package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.lxp.socialactions.LXPCommentsFragment


class FragmentViewModelSupplier(
    val target: Any?,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            // Kind 0 requires an LXPCommentsFragment, otherwise the cast throws.
            0 -> (target as LXPCommentsFragment).run {
                if (!authorInfo.value) {
                    // Scopes the view model to a back stack entry (the detail's graph), so the
                    // detail and its comments share one instance.
                    val entry = findNavController().getBackStackEntry(anonymousEnabled.value)
                    ViewModelProvider(entry.viewModelStore, viewModelFactory, entry.defaultViewModelCreationExtras)[SocialActionViewModel::class.java]
                } else navArgs.value.cardId
                    .plus(
                        navArgs.value.fragmentHash
                    )
                    .let { FragmentViewModels.viewModels[it] as SocialActionViewModel }
            }
            else -> (target as MeetingNoteViewModel).lastPersonId
        }
}

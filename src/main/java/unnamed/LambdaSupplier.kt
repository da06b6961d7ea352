/*
 * A zero-argument function whose work is picked by kind. Kind 0 builds a PollCardViewModel for an
 * LXPDetailFragment, kind 1 sends MEDIA_BACKWARD to a CourseAction callback, and any other value
 * reloads a ChapterDataLoader's host. target must have the type its kind expects, or the cast
 * throws ClassCastException.
 */
package unnamed

import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.lxp.detail.LXPDetailFragment

class LambdaSupplier(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val fragment = target as LXPDetailFragment
            // The view model is stored in the back stack entry for fragment.graphId rather than in
            // the fragment itself.
            val owner = NavHostFragment.findNavController(fragment).getBackStackEntry(fragment.graphId)
            val viewModelFactory = fragment.viewModelFactory
            val viewModelStore = owner.viewModelStore
            val creationExtras = owner.defaultViewModelCreationExtras
            val provider = ViewModelProviderFactory.create(
                viewModelStore,
                viewModelFactory,
                creationExtras,
                PollCardViewModel::class.java,
                "modelClass"
            )
            val modelKClass = PollCardViewModel::class.java.kotlin
            val className = modelKClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelKClass)
        }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            (target as (CourseAction) -> Unit).invoke(CourseAction.MEDIA_BACKWARD)
            Unit
        }
        else -> {
            (target as ChapterDataLoader).host.reload()
            Unit
        }
    }
}

/*
 * Builds a value lazily: the kind code picks which of three values to create from the captured
 * source. The source must be the type that kind expects, or the cast throws.
 */
package unnamed

import com.zalnovik.learning.checkIns.create.CreateCheckInsStep1Fragment
import com.zalnovik.learning.lxp.imageViewer.fragment.LXPImageViewerFragment
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors
import com.zalnovik.learning.models.observationChecklist.AttachmentPreferencesEntity

class DeferredValueSupplier(
    private val source: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // Kind 0 returns theme colours for the current user's theme, resolved against the
            // fragment's context, so the fragment must be attached when this runs.
            0 -> {
                val c = source as CreateCheckInsStep1Fragment
                val target = (c.viewModelLazy.value as MainActivityViewModel).user.theme.target as Theme
                val context = c.requireContext()
                return getThemeColors(target, context)
            }

            // Kind 1 builds lazy navigation arguments for the image viewer; every other kind, not
            // only 2, returns the ObjectBox box for attachment preferences.
            1 -> return LazyFragmentArgs(
                LXPImageViewerFragmentArgs::class,
                LXPImageViewerFragment.ArgumentsProvider(source as LXPImageViewerFragment)
            )

            else -> return (source as ObservationRepositoryImpl).boxStore.boxFor(
                AttachmentPreferencesEntity::class.java
            )
        }
    }
}

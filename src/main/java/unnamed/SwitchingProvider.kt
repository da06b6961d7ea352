/*
 * Builds one of three values chosen by id, casting fragment to the type each branch needs, so a
 * mismatch throws.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.common.LearningOptionsFragment
import com.zalnovik.learning.lxp.channel.list.LXPChannelListFragment
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
import com.zalnovik.learning.models.getThemeColors

/**
 * Lazy value builder shared by several fragments; [id] selects what is built from [fragment].
 */
class SwitchingProvider(
  val fragment: Fragment,
  val id: Int,
) : () -> Any? {
  override fun invoke(): Any? {
    return when (id) {
      0 -> {
        val fragment = fragment as LXPChannelListFragment
        // A non-null cached value is returned as is; otherwise the first and third theme colours
        // are paired, and the cache is not written.
        ThemeColorCache.colors ?: getThemeColors(
          fragment.channelViewModel.user.theme.target,
          fragment.requireContext()
        ).let { it.first to it.third }
      }
      // States match in order: selected gets the first theme colour, and any other state gets
      // black.
      1 -> ColorStateList(
        arrayOf(
          intArrayOf(android.R.attr.state_selected),
          intArrayOf(-android.R.attr.state_selected),
        ),
        intArrayOf((fragment as LearningOptionsFragment).currentTheme.value.first, Color.BLACK),
      )
      else -> {
        val fragment = fragment as UnifiedEventDetailFragment
        // Any other id lands here; the view model is scoped to the back stack entry that the nav
        // argument names.
        val owner = fragment.findNavController().getViewModelStoreOwner(fragment.sharedViewModelNavArg.value)
        ViewModelProvider(owner, fragment.viewModelFactory)[EventDetailSharedViewModel::class.java]
      }
    }
  }
}

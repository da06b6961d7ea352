/*
 * Wraps one of two actions as a single-argument callback, selected by kind. Kind 0 treats the
 * target as the main activity and selects the first bottom-navigation item. Any other kind runs
 * the target as a no-argument function and ignores the Boolean it receives.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import com.zalnovik.learning.main.MainActivity

internal class MainActivityAction(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
        0 -> {
        value as OnBackPressedCallback
        target as MainActivity
        (target as? MainActivity)?.run {
        // Back press selects the first item of the navigation bar
        binding.bottomNavigation.selectedItemId = binding.bottomNavigation.menu.getItem(0).itemId
        }
        }
        else -> {
            value as Boolean
            (target as kotlin.jvm.functions.Function0<kotlin.Unit>).invoke()
        }
        }
    }
}

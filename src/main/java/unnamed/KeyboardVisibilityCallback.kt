package unnamed

import com.zalnovik.learning.checkIns.settings.EditTopicDetailFragment

/**
 * Keyboard shown or hidden on the edit-topic screen: the styles bar shows while the keyboard is
 * open for the guidance editor and hides with the keyboard.
 */
class KeyboardVisibilityCallback(private val fragment: EditTopicDetailFragment) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        val binding = fragment.binding ?: return
        if (isVisible && binding.editor.hasFocus()) binding.styleBar.show() else if (!isVisible) binding.styleBar.hide()
    }
}

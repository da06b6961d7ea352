package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The unified curriculum detail's language menu: asked to show the language chooser (showLanguageSelection).
 * Written from its caller; the menu item stays hidden (menu_detail.xml), as no curriculum in the build carries
 * languages to choose from.
 */
class LanguageSelectionViewModel @Inject constructor() : ViewModel() {
    val languageSelectionShown = MutableLiveData(false)

    fun showLanguageSelection() {
        languageSelectionShown.value = true
    }
}

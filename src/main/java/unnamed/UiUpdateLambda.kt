package unnamed

import com.zalnovik.learning.checkIns.settings.GeneralSettingsFragment

/**
 * Observer of the check-in's name in its general settings (kind 1): save is possible only with a
 * name that is not blank.
 */
class UiUpdateLambda(private val fragment: GeneralSettingsFragment, private val kind: Int) : (String?) -> Unit {
    override fun invoke(title: String?) {
        fragment.binding.saveButton.isEnabled = !title.isNullOrBlank()
    }
}

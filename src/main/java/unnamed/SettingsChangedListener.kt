/*
 * Enables or disables the settings fragment's first button from each emitted Boolean; binding must
 * be non-null when a value arrives.
 */
package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.checkIns.settings.CheckInsSettingsFragment

class SettingsChangedListener(
    private val settings: CheckInsSettingsFragment
) : Observer<Any> {
        override fun onChanged(t: Any?) {
            settings.binding!!.buttonOne.isEnabled = t as Boolean
        }
    }

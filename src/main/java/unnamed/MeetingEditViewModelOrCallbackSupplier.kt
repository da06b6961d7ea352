/*
 * Supplies a value chosen by kind: kind 0 looks up the MeetingEditViewModel for a
 * MeetingScheduleSettingsFragment, and every other kind calls the holder's callback with false and
 * yields Unit.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.checkIns.settings.MeetingScheduleSettingsFragment

class MeetingEditViewModelOrCallbackSupplier(val target: Any, val kind: Int): Function0<Any?> {
    override operator fun invoke(): Any? = when (kind) {
        0-> {
            val fragment = target as MeetingScheduleSettingsFragment
            // requireParentFragment throws IllegalStateException when the fragment has no parent
            // fragment.
            val parentFragment = fragment.requireParentFragment()
            val factory = fragment.viewModelFactory
            // The view model is shared through the parent fragment's store.
            ViewModelProvider(parentFragment, factory)[MeetingEditViewModel::class.java]
        }
        else-> {
            (target as BooleanCallbackHolder).callback(false)
            // Unit gives this branch a value, since the when expression is the function's result.
            Unit
        }
    }
}

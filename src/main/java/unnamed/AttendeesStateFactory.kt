/*
 * Runs one of four actions on target, chosen by kind, and returns the result cast to T. Kind 0
 * resets the comments composer, 1 registers an AttendeesViewModel for the fragment's training, 2
 * sets a boolean state to false, and any other kind returns check-in localization.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.lxp.attendees.LXPAttendeesFragment

class AttendeesStateFactory<out T : Any>(
    val target: Any,
    val kind: Int,
) : Function0<T> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> {
            (target as CommentsFragment).resetComposer()
            Unit as T
        }
        1 -> {
            val c = target as LXPAttendeesFragment
            val vm = ViewModelProvider(c, c.viewModelFactory)[AttendeesViewModel::class.java]
            vm.register(c.trainingID, EnrollmentStatusFilter.all)
            vm as T
        }
        2 -> {
            (target as MutableState3<Boolean>).value = false
            Unit as T
        }
        else -> (target as CheckInsHost).localizationProvider.getLocalCheckInsLocalization() as T
    }
}

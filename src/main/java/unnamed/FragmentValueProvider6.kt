/*
 * Returns a value from the fragment picked by targetId: for 0, the goal preferences'
 * maxAttachment, or 0 when the preferences or limit are null; otherwise, the session fragment's
 * viewModelFactory.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.ilt.SessionDetailsFragment

internal class FragmentValueProvider<TResult>(
    private val targetId: Int,
    private val fragment: Fragment,
) : Function0<TResult?> {
    /**
     * TResult is unchecked, so callers must request the type matching their targetId.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): TResult? {
        return when (targetId) {
            0 -> {
                val preference = (fragment as CreateUpdateGoalFragment).preferenceData()
                val limit = preference?.maxAttachment
                (if (preference != null && limit != null) limit else 0) as TResult?
            }

            else -> (fragment as SessionDetailsFragment).viewModelFactory as TResult?
        }
    }

}

package unnamed

import com.zalnovik.learning.checkIns.goals.CheckInGoalFragment
import com.zalnovik.learning.transcript.transcriptMetrics.DueSoonFragment

/**
 * Provides one of several values taken from [target], chosen by [kind].
 */
class FragmentLazyValueProvider(val target: Any?, val kind: Int) : Function0<Any?> {
    /**
     * target must match the type kind expects, or the cast throws.
     */
    override fun invoke(): Any? = when (kind) {
        // A null response or an empty list yields null.
        0 -> (target as CheckInGoalFragment).localizationLazy.value.goalPreferenceResponse?.list?.firstOrNull()
        1 -> (target as DueSoonFragment).viewModelFactory
        2 -> { (target as () -> Unit)(); Unit }
        else -> (target as TopicCommentFragment).arguments?.getBoolean("IS_COLLABORATIVE_SECTION") ?: false
    }
}

/*
 * Returns a value chosen by kind: 0 calls CheckInsRepository.lazyInit on the target; any other
 * kind returns the target fragment's viewModelFactory. A target of the wrong type throws
 * ClassCastException.
 */
package unnamed

import com.zalnovik.learning.observationChecklist.observationHistory.ObservationHistoryFragment
import com.zalnovik.learning.repositories.CheckInsRepository

class ProviderLambda(
    private val kind: Int,
    private val target: Any
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0    -> CheckInsRepository.lazyInit(target as CheckInsRepository)
        else -> (target as ObservationHistoryFragment).viewModelFactory
    }
}

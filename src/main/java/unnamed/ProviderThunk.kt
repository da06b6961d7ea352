package unnamed

import com.zalnovik.learning.services.lxp.PathwayService

// Supplies a value from the owner; kind selects which supplier is used.
class ProviderThunk(val owner: Any, val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kind 0 runs owner only for its effect and yields Unit. Any kind besides 0 and 1 builds a
        // PathwayService. A mismatched owner type throws ClassCastException.
        return when (kind) {
            0 -> {
                (owner as () -> Any?).invoke()
                Unit
            }
            1 -> (owner as MyChecklistFragment).viewModelFactory
            else -> PathwayService.create(owner as ApiClientProvider)
        }
    }
}

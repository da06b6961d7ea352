/*
 * Kind 0 returns the AddSkillFragment owner's view model factory; any other kind sets the owner
 * Boolean state to false and returns Unit.
 */
package unnamed

import com.zalnovik.learning.skills.addskill.AddSkillFragment

class LazyValueProvider(private val kind: Int, private val owner: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return (owner as AddSkillFragment).viewModelFactory
            else -> {
                (owner as MutableState<Boolean>).value = false
                return Unit
            }
        }
    }
}

/*
 * A Function0 that picks its result by mode: 0 returns the fragment's view-model factory, 1 sets a
 * boolean state to false, and any other mode returns a map's size.
 */
package unnamed

import com.zalnovik.learning.skills.criticalSkills.CriticalSkillsFragment

class FactoryProvider(private val target: Any, private val mode:
    Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (mode){
            0 -> { return (target as CriticalSkillsFragment).viewModelFactory
            }

            1 -> {(target as MutableState<Boolean>).value = false
                return Unit
            }

            else -> {return (target as LinkedHashMap<*, *>).size }
        }
    }
}

/*
 * Kind 0 writes a nullable string into the goal fragment's text input, with null becoming empty;
 * any other kind takes a Boolean argument and runs the stored action.
 */
package unnamed

import com.zalnovik.learning.goals.CreateUpdateGoalFragment

class FragmentCallbackAdapter(private val kind: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(p0: Any?): Unit = when (kind) {
        0 -> run { val s = p0 as String?; val d = (target as CreateUpdateGoalFragment).binding!!; d.textInput.setText(s ?: "") }
        else -> run { p0 as Boolean; val a = target as () -> Unit; a() }
    }
}

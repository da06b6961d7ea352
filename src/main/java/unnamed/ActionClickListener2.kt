/*
 * Dispatches a click to one of three actions picked by mode: 0 clears an AnimationHost's input
 * field and notifies it, 1 right-aligns the editor of a CreateUpdateGoalFragment, and any other
 * value finishes a DefaultErrorActivity and ends the process. Each branch casts target, so target
 * must match its mode.
 */
package unnamed

import android.app.Application
import android.os.Process
import android.view.View
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity
import com.zalnovik.learning.goals.CreateUpdateGoalFragment

/** Click listener whose action is chosen by [mode]. */
class ActionClickListener2(
    val target: Any,
    val mode: Int,
) : View.OnClickListener {

    /**
     * Fixes mode to 2, so every click takes the process-ending branch.
     */
    constructor(
        activity: DefaultErrorActivity,
        config: ErrorActivityConfig,
    ) : this(activity, 2)

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val host = target as AnimationHost
                // A null inputField makes the click do nothing, and onInputCleared is not called.
                host.inputField?.let {
                    it.text?.clear()
                    host.onInputCleared()
                }
            }
            1 -> {
                // Throws NullPointerException when the fragment's binding is null.
                val bl = (target as CreateUpdateGoalFragment).binding!!
                bl.editor.setAlignRight()
            }
            else -> {
                val activity = target as DefaultErrorActivity
                val application: Application? = ApplicationHolder.application
                activity.finish()
                Process.killProcess(Process.myPid())
                System.exit(10)
            }
        }
    }
}

/*
 * Runnable that chooses its action by kind. With kind 0 it casts first and second to the types it
 * expects and calls c on first with second; with any other kind it passes them to Tree.b.
 * Arguments of the wrong type throw ClassCastException when run is called.
 */
package unnamed

import android.util.Log
import io.objectbox.tree.Tree
import java.util.Objects

class OperationRunner(val kind: Int, val first: Any?, val second: Any?) :
    Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val operation = first as androidx.fragment.app.t.c
                val effect = second as androidx.fragment.app.c.g
                if (Log.isLoggable("FragmentManager", 2)) {
                    Objects.toString(operation)
                }
                operation.c(effect)
            }
            else -> Tree.b(first as Tree, second as Runnable)
        }
    }
}

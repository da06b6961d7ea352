/*
 * Handles one back-stack entry by flagging the graph as handled, then passing the entry, its
 * destination, args and the entries since the last handled one to addToBackStack.
 */
package unnamed

import android.os.Bundle
import kotlin.jvm.internal.Ref

class BackStackNavigator2(
    private val navGraphHandled: Ref.BooleanRef,
    private val unsafeBackStack: ArrayList<BackStackEntry>,
    private val cursor: Ref.IntRef,
    private val navController: NavigationController,
    private val args: Bundle?
) : (BackStackEntry) -> Unit {
    override fun invoke(entry: BackStackEntry) {
        navGraphHandled.element = true
        val hit = unsafeBackStack.indexOf(entry)
        val window = if (hit != -1) {
            val start = cursor.element
            val end   = hit + 1
            // For example, cursor 0 and hit 2 pass entries 0 to 2 and leave the cursor at 3, so
            // the next window starts after this entry; the cursor must not exceed hit + 1.
            cursor.element = end                // move window forward
            unsafeBackStack.subList(start, end)
        } else {
            emptyList()
        }
        val dest = entry.destination
        navController.addToBackStack(
            dest,
            args,
            entry,
            window
        )
    }
}

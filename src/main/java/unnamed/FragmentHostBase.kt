/*
 * Abstract host base that holds the activity, a Handler and a HostFragmentManager, and leaves
 * dumping, inflater creation, permission-rationale checks and refresh to subclasses.
 */
package unnamed

import android.os.Handler
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import java.io.PrintWriter

abstract class FragmentHostBase<H>(val activity: FragmentActivity) : HostBase() {
    /**
     * The same object as activity.
     */
    val context: FragmentActivity = activity
    /**
     * The no-argument Handler binds to the constructing thread's Looper.
     */
    val handler: Handler = Handler()
    val fragmentManager: HostFragmentManager = HostFragmentManager()

    abstract fun dump(writer: PrintWriter, args: Array<String>)

    abstract fun getHostActivity(): FragmentActivity

    abstract fun createLayoutInflater(): LayoutInflater

    abstract fun shouldShowPermissionRationale(permission: String): Boolean

    abstract fun refresh()
}

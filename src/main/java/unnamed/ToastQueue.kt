/*
 * Holds a context, a list of items and the current toast host.
 */
package unnamed

import android.content.Context
import java.util.ArrayList

class ToastQueue(val context: Context) {

    val items: ArrayList<Any?> = arrayListOf()

    var host: ToastHost? = null

    interface ToastDismissListener {
        fun onDismiss()
    }
}

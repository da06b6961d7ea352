/*
 * Holds a menu, its session activity and an optional notification action handler.
 */
package unnamed

import android.view.Menu

import com.zalnovik.learning.BaseSessionActivity

class MenuActionHandler(
    val menu: Menu,
    val activity: BaseSessionActivity,
    val actionListener: NotificationActionHandler?
)

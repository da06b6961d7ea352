package unnamed

import androidx.appcompat.view.menu.MenuBuilder

import com.zalnovik.learning.BaseSessionActivity

/**
 * actionListener may be null.
 */
class MenuActionHandler(
    private val menu: MenuBuilder,
    private val activity: BaseSessionActivity,
    private val actionListener: NotificationActionHandler?
)

/*
 * Top app bar action that shows a badged notification icon, sized 32dp with 10dp end padding, next
 * to a back-navigation action.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R

@Composable
fun TopAppBarScope.NewNotificationTopBar(count: Int?, onNavigateBack: () -> Unit) {
    // A null count is shown as 0, so the label becomes "0 " followed by the localized
    // new-notification string.
    val intValue1 = count ?: 0
    val s = intValue1.toString() + " " + ResourceStrings.getString(R.string.new_notification)
    val d1 = Modifier.padding(end = 10.dp).size(32.dp)
    AppBarComposables.BadgedIconBox(
        NewNotificationIconContent(intValue1, s),
        d1,
        NewNotificationActionContent(onNavigateBack)
    )
}

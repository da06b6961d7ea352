/*
 * Builds two stateless Material 3 top app bars for the LXP screens. NotificationBadge shows the
 * home title with a links button and a bell whose badge text is derived from the unread count.
 * ViewAllTitle shows a single-line title with a back arrow. Both only forward clicks to the
 * caller's callbacks, so any change comes from the caller recomposing them with new arguments.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.zalnovik.learning.R

/**
 * Top bar of the LXP home: the custom links and the notification center, whose bell carries the
 * unread count (none while the count is unknown or zero; above 99 it reads "99+").
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationBadge(unreadCount: Int?, onLinksClick: () -> Unit, onNotificationClick: () -> Unit) {
    TopAppBar(
        title = { Text(text = stringResource(R.string.nav_home)) },
        actions = {
            IconButton(onClick = onLinksClick) {
                Icon(painter = painterResource(R.drawable.ic_insert_link), contentDescription = stringResource(R.string.action_links))
            }
            IconButton(onClick = onNotificationClick) {
                // The badge slot stays empty for null, zero or negative counts, so the bell then
                // shows without a badge.
                BadgedBox(badge = {
                    if (unreadCount != null && unreadCount > 0) {
                        // Only the text is capped: 7 reads "7", 99 reads "99", and 150 reads
                        // "99+".
                        Badge { Text(text = if (unreadCount > 99) "99+" else unreadCount.toString()) }
                    }
                }) {
                    Icon(
                        painter = painterResource(R.drawable.ic_notification_bell),
                        contentDescription = stringResource(R.string.action_menu_notification_center)
                    )
                }
            }
        }
    )
}

/**
 * Top bar of a "view all" list: back and the list's title.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ViewAllTitle(title: String, onBack: () -> Unit) {
    // Long titles are cut to one line ending in an ellipsis, so the title never wraps under the
    // back button.
    TopAppBar(
        title = { Text(text = title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The auto-mirrored arrow flips to point right in right-to-left layouts.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.content_desc_back))
            }
        }
    )
}

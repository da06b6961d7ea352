/*
 * Lazy-list item that shows only a user's first name through UserNameText.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalnovik.learning.models.User

@Composable
fun LazyItemScope.UserItemContent(user: User) {
    UserNameText(user.firstName)
}

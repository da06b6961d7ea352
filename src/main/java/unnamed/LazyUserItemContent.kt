/*
 * Compose footer for a paged user list that reflects only the append load state, the loading of
 * the next page.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.common.UserItemUiModel

@Composable
fun LazyItemScope.LazyUserItemContent(
    userItems: LazyPagingItems<UserItemUiModel>,
) {
    // Only append is read, so refresh or prepend errors show nothing here. Loading shows
    // LoadingIndicator, Error shows a centred error text with 16 dp padding, and any other state
    // emits no content.
    when (userItems.loadState.append) {
        is LoadState.Loading -> LoadingIndicator()

        is LoadState.Error -> Text(
            text = stringResource(R.string.error_loading_users),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally)
                .padding(16.dp),
        )

        else -> {}
    }
}

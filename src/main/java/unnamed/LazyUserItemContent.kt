package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.common.UserItemUiModel

@Composable
fun LazyItemScope.LazyUserItemContent(
    userItems: qA1<UserItemUiModel>,
) {
    // Only these two states render anything. Every other state leaves this item empty.
    when (userItems.c().c) {
        is cG1.b -> LoadingIndicator()

        is cG1.a -> Text(
            text = stringResource(R.string.error_loading_users),
            modifier = androidx.compose.foundation.layout.f.u(
                Modifier
                    .fillMaxWidth(),
                2
            )
                .padding(16.dp),
        )

        else -> {}
    }
}

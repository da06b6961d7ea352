/*
 * Draws one smart card at an index. Reading smartCards[index] also tells paging that this position
 * is in view, and a null placeholder draws nothing.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

@Composable
fun SmartCardItemRenderer(
    smartCards: LazyPagingItems<SmartCardModel>,
    viewModel: MyLearningViewModel,
    navigation: NavigationHolder,
    context: Context,
    index: Int
) {
    val smartCard = smartCards[index]
    if (smartCard != null) {
        SmartCardItem(
            user = viewModel.user,
            smartCardUiModel = smartCard,
            onClick = navigation.navigationListener
        )
    }
}

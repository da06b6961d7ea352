/*
 * Called with a LazyListScope, it adds the header item first and then one lazily composed item per
 * user.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import io.objectbox.relation.ToMany

/**
 * The share screen's list: a header, then one row per user the check-in is shared with.
 */
class ParticipantListLambda(
    private val participantList: ToMany<CheckInsUserModel>,
    private val viewModel: CheckInsSearchViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            ShareCheckInHeader(
                viewModel.getLocalization()?.items?.get("Perf.Check-Ins.ParticipantPage.ActiveListItem.shareCheckInLabel") ?: ""
            )
        }
        // toList copies the relation, so the rows follow its contents at the moment the list is
        // built.
        scope.items(participantList.toList()) { user ->
            ParticipantItem(checkInsUserModel = user, viewModel = viewModel)
        }
    }
}

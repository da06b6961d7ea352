/*
 * Applies a deletion result to the fragment's targets: the parcelled list under DELETE_ITEMS_LIST
 * is read from the bundle, every target whose id matches a deleted item is removed, and the
 * remainder is posted back.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import androidx.core.os.BundleCompat
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse

class DeletedTaskResultHandler(val fragment: CreateUpdateGoalFragment) :
    Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // API 33 and above read through BundleCompat; older versions use getParcelable; both the
        // "DELETE_ITEMS_LIST" key.
        val deletedItemList =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleCompat.getParcelable(bundle, "DELETE_ITEMS_LIST", GoalTaskTargetResponse::class.java)
            } else {
                (bundle.getParcelable<GoalTaskTargetResponse>("DELETE_ITEMS_LIST"))
            }
        // Works on a copy, starting empty if nothing is posted yet; a null deletion list still
        // re-posts the unchanged targets.
        val list = fragment.viewModel.targets.value?.list?.toMutableList() ?: mutableListOf()
        deletedItemList?.list?.forEach {
            list.removeIf { respData ->
                respData.id == it.id
            }
        }
        fragment.viewModel.targets.postValue(GoalTaskTargetResponse(list))
    }
}

package unnamed

import android.os.Build
import android.os.Bundle
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse

class DeletedTaskResultHandler(val fragment: CreateUpdateGoalFragment) :
    Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // API 33 and above read through BundleParcelables; older versions use the
        // "DELETE_ITEMS_LIST" key.
        val deletedItemList =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleParcelables.read(bundle) as GoalTaskTargetResponse?
            } else {
                (bundle.getParcelable<GoalTaskTargetResponse>("DELETE_ITEMS_LIST"))
            }
        // Works on a copy; no current targets gives an empty list.
        val list = fragment.viewModel.targets.value?.list?.toMutableList() ?: mutableListOf()
        deletedItemList?.list?.forEach {
            // Removes every target whose id matches a deleted item.
            list.removeIf { respData ->
                respData.id == it.id
            }
        }
        fragment.viewModel.targets.postValue(GoalTaskTargetResponse(list))
    }
}

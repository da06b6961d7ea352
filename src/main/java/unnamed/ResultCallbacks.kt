/*
 * Acts as a two-argument callback whose constructor fixes its behavior. The work-state form passes
 * a non-empty message to the captured ErrorMessageCallback only for FAILED. The fragment-result
 * form reads a selected item and a request code from a Bundle and writes the item's id and title
 * into one pair of RateSkillFragment's view-model state fields. invoke returns Unit in both forms.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import com.zalnovik.learning.models.goals.SelectionModel
import com.zalnovik.learning.skills.rate.RateSkillFragment
import kotlinx.coroutines.flow.update

class ResultCallbacks : Function2<Any, Any, Any> {
    val kind: Int
    val captured: Any?

    constructor(l: ObservationNoteViewModel3, c: ErrorMessageCallback) {
        this.kind = 0
        this.captured = c
    }

    constructor(c: RateSkillFragment) {
        this.kind = 1
        this.captured = c
    }

    override fun invoke(p1: Any, p2: Any): Any {
        when (kind) {
            0 -> {
                val b1 = p1 as WorkStatus.WorkState
                val s = p2 as String
                val c = captured as ErrorMessageCallback
                when (b1) {
                    WorkStatus.WorkState.CANCELLED -> {
                    }
                    WorkStatus.WorkState.BLOCKED -> {
                    }
                    // An empty message is not reported, so a failure without text produces no
                    // callback.
                    WorkStatus.WorkState.FAILED -> if (s.length > 0) {
                        c.invoke(s)
                    }
                    WorkStatus.WorkState.RUNNING -> {
                    }
                    WorkStatus.WorkState.ENQUEUED -> {
                    }
                    WorkStatus.WorkState.SUCCEEDED -> {
                    }
                }
            }
            else -> {
                val s = p1 as String
                val bundle = p2 as Bundle
                // On API 33 and above the item is read through BundleParcelableReader; older
                // versions read the SINGLE_SELECTED_ITEM key directly. A missing item yields null.
                val item = if (Build.VERSION.SDK_INT >= 33) BundleParcelableReader.readParcelable(bundle) as SelectionModel.Item? else bundle.getParcelable<SelectionModel.Item>("SINGLE_SELECTED_ITEM")
                // getInt gives 0 when REQUEST_CODE is absent, and 0 matches no branch, so the
                // state stays unchanged.
                val requestCode = bundle.getInt("REQUEST_CODE")
                val c = captured as RateSkillFragment
                // Codes 100, 102 and 101 select the skill, level and rating pairs; a null item
                // clears that pair to null, and any other code is ignored.
                when (requestCode) {
                    // MutableStateFlow.update applies the copy to the latest value and retries if
                    // another writer changes it first.
                    100 -> c.viewModel.state.update { q ->
                        if (item == null) q.copy(skillId = null, skillTitle = null)
                        else q.copy(skillId = item.id, skillTitle = item.title)
                    }
                    102 -> c.viewModel.state.update { q ->
                        if (item == null) q.copy(levelId = null, levelTitle = null)
                        else q.copy(levelId = item.id, levelTitle = item.title)
                    }
                    101 -> c.viewModel.state.update { q ->
                        if (item == null) q.copy(ratingId = null, ratingTitle = null)
                        else q.copy(ratingId = item.id, ratingTitle = item.title)
                    }
                }
            }
        }
        return Unit
    }
}

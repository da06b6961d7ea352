/*
 * Acts as one click callback whose behavior kind chooses: 0 forwards a channel item's id as an Int
 * to a function target, 1 opens channel detail from a user list fragment, and any other value
 * handles a resource arriving on the unified detail fragment. In that last case, a Training in the
 * resource becomes the current training and its actions are fetched again, and the new source
 * replaces the previous one on the view model's actions live data. The refreshing flag then
 * follows whether the resource is still loading.
 */
package unnamed

import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment
import com.zalnovik.learning.lxp.userList.LxpUserListFragment
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import com.zalnovik.learning.models.lxp.common.UserItemUiModel

class MultiActionClickHandler2(val target: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val model = p1 as ChannelItemUiModel
                // A null id does nothing.
                model.id?.let { (target as (Int) -> Unit).invoke(it.toInt()) }
            }
            1 -> {
                val model = p1 as UserItemUiModel
                // Users of other types are ignored, so only channel entries navigate.
                if (model.userType == LXPUserListType.CHANNELS) {
                    model.id?.let {
                        LxpUserListFragment.navigateToChannelDetail(
                            target as LxpUserListFragment,
                            it.toInt()
                        )
                    }
                }
            }
            else -> {
                val tg = p1 as Resource<Any?>?
                val it = target as UnifiedLoDetailFragment
                if (tg != null) {
                    val data = tg.data as LearningObject?
                    // A training arrived: reload its actions into the view model
                    if (data is Training) {
                        it.detailViewModel.currentTraining = data
                        val vm = it.detailViewModel
                        vm.updateState(vm.state.value.copy(isActionsLoading = true))
                        val previousSource = vm.trainingActionsSource
                        val actions = vm.trainingActions
                        // Removing the old source first stops an earlier fetch from still pushing
                        // actions into the list.
                        if (previousSource != null) {
                            (actions as ActiveAwareLiveData<List<TrainingAction>>).removeSource(previousSource)
                        }
                        val source = vm.trainingActionsRepository.fetch(data, true, vm.curriculumEventMetaData, null)
                        vm.trainingActionsSource = source
                        if (source != null) {
                            val callback = TrainingActionCallback(1, vm, data)
                            (actions as ActiveAwareLiveData<List<TrainingAction>>).addSource(
                                source,
                                UnifiedLoDetailViewModel.ObserverAdapter(callback)
                            )
                        }
                    }
                }
                // A null resource or any status other than LOADING gives false, so the refresh
                // indicator stops.
                val status = tg?.status == ResultStatus.LOADING
                it.detailViewModel.updateState(it.detailViewModel.state.value.copy(isRefreshing = status))
                Logger3.forest.verbose("Unified LO Detail SMARTCARD DETAIL ARRIVAL status " + tg?.status)
            }
        }
    }
}

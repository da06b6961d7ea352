/*
 * Reacts to observed events in several screens and view models, choosing the reaction by the kind
 * number fixed at construction, with target as the object that reacts. Each branch casts the event
 * and the target to the types its kind expects, so callers must pair them to match. Kind 0 lays
 * out a goal hierarchy, 1 binds a loaded training, 2 tests whether a filter option is the selected
 * date, 3 refreshes an instructor session list, 4 unfollows a channel, 5 forwards work states to a
 * callback, and any other kind dismisses a dialog. Only kind 2 returns a Boolean; the rest return
 * Unit.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.ilt.EventDetailsFragment
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.filter.FilterOption
import com.zalnovik.learning.models.goals.GoalHierarchyList
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.qrCode.InstructorSessionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.work.WorkInfo

class UiEventHandler(val target: Any, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(event: Any?): Any? {
        val i = kind
        val self = target
        when (i) {
            0 -> {
                (event as GoalHierarchyList?)?.let { hierarchy ->
                    val self = self as CreateUpdateGoalFragment

                    // Check if the data list is not null and not empty
                    val data = hierarchy.data
                    if (data == null || data.isEmpty()) {
                        // If list is null or empty, show the single goal layout and hide the hierarchy layout
                        self.binding!!.constraintLayoutAlignGoal.show()
                        self.binding!!.constraintLayoutAlignGoalHierarchy.hide()
                    } else {
                        // A single goal is shown the same way as an empty list, in the plain goal
                        // layout; only two or more goals use the hierarchy cards.
                        if (hierarchy.data?.size == 1) {
                            self.binding!!.constraintLayoutAlignGoal.show()
                            self.binding!!.constraintLayoutAlignGoalHierarchy.hide()
                        } else {
                            self.binding!!.constraintLayoutAlignGoal.hide()
                            self.binding!!.constraintLayoutAlignGoalHierarchy.show()

                            // Safely sort and reverse the data list
                            val sortedData = hierarchy.data?.sortedWith(GoalSequenceComparator())?.reversed()

                            // Safely get items from the reversed list
                            val lastItem = sortedData?.getOrNull(0)
                            // After sorting with GoalSequenceComparator and reversing, index 0
                            // holds the goal that sorts last. For goals A, B and C in comparator
                            // order, cards 1, 2 and 3 get C, B and A, and getOrNull leaves any
                            // missing slot null.
                            val secondLastItem = sortedData?.getOrNull(1)
                            val thirdLastItem = sortedData?.getOrNull(2)

                            // Set values or hide views based on item availability
                            if (sortedData != null && lastItem != null) {
                                self.binding!!.materialCardView1.show()
                                self.binding!!.appCompatAlignGoalImageView1.apply {
                                    backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                                    imageTintList = ColorStateList.valueOf(self.themeColor())
                                    this.show()
                                }
                                self.binding!!.textViewAlignGoalTitle1.apply {
                                    text = lastItem.goalTitle
                                    this.show()
                                }
                                // Separator 1 starts invisible and is shown by the next block only
                                // when a second goal exists, so it appears only between two filled
                                // cards.
                                self.binding!!.separatorMaterial1.makeInvisible()
                            }

                            if (sortedData != null && secondLastItem != null) {
                                self.binding!!.materialCardView2.show()
                                self.binding!!.appCompatAlignGoalImageView2.apply {
                                    backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                                    imageTintList = ColorStateList.valueOf(self.themeColor())
                                    this.show()
                                }
                                self.binding!!.textViewAlignGoalTitle2.apply {
                                    text = secondLastItem.goalTitle
                                    this.show()
                                }
                                self.binding!!.separatorMaterial1.show()
                            } else {
                                self.binding!!.materialCardView2.hide()
                                self.binding!!.appCompatAlignGoalImageView2.hide()
                                self.binding!!.textViewAlignGoalTitle2.hide()
                                self.binding!!.separatorMaterial1.makeInvisible()
                            }

                            if (sortedData != null && thirdLastItem != null) {
                                self.binding!!.materialCardView3.show()
                                self.binding!!.appCompatAlignGoalImageView3.apply {
                                    backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                                    imageTintList = ColorStateList.valueOf(self.themeColor())
                                    this.show()
                                }
                                self.binding!!.textViewAlignGoalTitle3.apply {
                                    text = thirdLastItem.goalTitle
                                    this.show()
                                }
                                self.binding!!.separatorMaterial2.show()
                                // Re-posts the view model's current align-goal value to the same
                                // LiveData so its observers run again once the third card is
                                // filled; postValue delivers it later on the main thread.
                                self.runCatchingViewModel().alignGoalLiveData.postValue(self.runCatchingViewModel().alignGoalLiveData.value)
                            } else {
                                self.binding!!.materialCardView3.hide()
                                self.binding!!.appCompatAlignGoalImageView3.hide()
                                self.binding!!.textViewAlignGoalTitle3.hide()
                                self.binding!!.separatorMaterial2.makeInvisible()
                            }
                        }
                    }
                }
            }
            // Only a Resource whose data is a Training changes the screen; null events, null data
            // and other learning objects are ignored.
            1 -> (event as Resource?)?.let { resource ->
                (resource.data as LearningObject?)?.let { learningObject ->
                    if (learningObject is Training) {
                        (self as EventDetailsFragment).apply {
                            viewModel.apply {
                                // The training is stored on the view model before refreshActions
                                // runs with it, and the thumbnail, bindings and toolbar title then
                                // come from the same object.
                                training = learningObject
                                refreshActions(learningObject, true)
                            }
                            loadThumbnail(learningObject)
                            bindTraining(learningObject)
                            setToolbarTitle(learningObject.title)
                        }
                    }
                }
            }
            // True when the option's key equals the selected date option's key; with no selection,
            // it is true only for an option whose key is null.
            2 -> return (event as FilterOption).key == (self as FilterViewModel).dateSelection.value?.key
            3 -> {
                val pagingHolder = event as PagingHolder<*>
                val fragment = self as InstructorSessionFragment
                // The holder is handed to logFilterAndSetView before the date label and parts list
                // are made visible.
                fragment.logFilterAndSetView(pagingHolder)
                fragment.binding?.sessionListDate?.visibility = View.VISIBLE
                fragment.binding?.rvInstructorPartsList?.visibility = View.VISIBLE
                // An empty date field falls back to the view model's current date formatted as
                // yyyy/MM/dd; otherwise the typed text fills the same string resource.
                fragment.binding?.sessionListDate?.text = if (fragment.binding?.etInstructorSessionDate?.text.toString().isEmpty()) {
                    fragment.getString(
                        R.string.ilt_sessions_date,
                        MediaFileUtils.formatDate(fragment.viewModel.currentDate(), "yyyy/MM/dd")
                    )
                } else {
                    fragment.getString(
                        R.string.ilt_sessions_date,
                        fragment.binding!!.etInstructorSessionDate.text.toString()
                    )
                }
                // The search-result event is logged only when a date was typed, and it carries the
                // adapter's item count at this moment, or 0 without an adapter, as the total
                // parts.
                if (fragment.binding!!.etInstructorSessionDate.text.length > 0) {
                    val viewModel = fragment.viewModel
                    val properties = AmplitudeEventTracker()
                    properties.setProperty(
                        AmplitudeEventTracker.AmplitudeProperty.TOTAL_PARTS_IN_LOCATOR_SEARCH,
                        fragment.binding!!.rvInstructorPartsList.adapter?.itemCount ?: 0
                    )
                    viewModel.analytics.logEvent(
                        AmplitudeAnalytics.AmplitudeEventType.VIEW_LOCATOR_SEARCH_RESULT,
                        properties
                    )
                }
            }
            4 -> (event as ChannelItemUiModel).let { channel ->
                (self as ChannelListViewModel2).let { viewModel ->
                    if (viewModel.networkUtil.isOnline()) {
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.unfollowChannel(channel)
                        }
                    } else {
                        viewModel.updateListState(
                            isRefreshing = false,
                            isLoading = false,
                            error = null,
                            followStatus = FollowStatus.OFFLINE
                        )
                    }
                }
            }
            // Here target is the callback itself, called once for each WorkInfo in list order.
            5 -> (self as Function2<WorkInfo.State, String, Unit>).let { callback ->
                (event as List<WorkInfo>).forEach { progressEvent ->
                    when (progressEvent.state) {
                        // Every state except FAILED passes an empty reason.
                        WorkInfo.State.SUCCEEDED, WorkInfo.State.RUNNING, WorkInfo.State.CANCELLED,
                        WorkInfo.State.BLOCKED, WorkInfo.State.ENQUEUED -> {
                            callback.invoke(progressEvent.state, "")
                        }
                        WorkInfo.State.FAILED -> {
                            // A failed work item passes the FAILURE_REASON string from its output
                            // data, or an empty reason when that key is missing.
                            callback.invoke(
                                progressEvent.state,
                                progressEvent.outputData.getString("FAILURE_REASON") ?: ""
                            )
                        }
                    }
                }
            }
            else -> {
                // Any kind other than 0 through 5 expects a dismiss action and sets the state
                // holder to false.
                event as DialogState.Action.Dismiss
                (self as StateHolder).setValue(false)
            }
        }
        // Every branch except kind 2 reaches this line, so their branch results are discarded.
        return Unit
    }
}

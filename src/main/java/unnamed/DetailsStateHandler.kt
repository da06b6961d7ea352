/*
 * Two observer callbacks push incoming data into fragments. The first reacts to a loaded learning
 * object: for a Training it refreshes the details view model's actions and may set the title. The
 * second redraws the topics screen for a mode value. It first refills the active-topics adapter,
 * then switches the main list, title and buttons between active and archived topics.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.checkIns.settings.ManageTopicsFragment
import com.zalnovik.learning.details.modernUI.LoDetailsModernBaseFragment
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training

class CourseDetailsResourceObserver(
    private val host: LoDetailsModernBaseFragment
) : (Resource<LearningObject>?) -> Unit {

    override fun invoke(value: Resource<LearningObject>?) {

        val resource = value

        // A null resource, null data or any object that is not a Training leaves the screen
        // unchanged.
        if (resource?.data is Training) {

            val info = resource.data as Training
            val fragment = host

            // Push state into ViewModel
            fragment.detailsFragmentViewModel
                .refreshActions(info, null)

            // Use the training title only when no curriculum event metadata is set
            if (fragment.detailsFragmentViewModel
                    .curriculumEventMeta == null
            ) {
                fragment.updateTitle(info.title)
            }
        }
    }
}

class ModeStateObserverDelegate(
    private val host: Fragment
) : (Int?) -> Unit {

    override fun invoke(value: Int?) {

        // The cast throws for any other Fragment type, so this delegate must only be attached to a
        // ManageTopicsFragment.
        val fragment =
            host as ManageTopicsFragment

        // Active topics always go to the list with the item touch listener
        fragment.topicsAdapter.value.differ.submitList(null)
        fragment.topicsAdapter.value.differ.submitList(
            fragment.getViewModel().topics
                .filter { it.isArchived == false }
        )

        fragment.binding.recyclerViewWithItemTouchListener.adapter =
            fragment.topicsAdapter.value

        // 0 shows the active topics, anything else (or null) the archived ones
        if (value == null || value != 0) {

            // The archived list is computed fresh on every call, so the count and list always
            // match the view model's topics at this moment.
            val archived =
                fragment.getViewModel().topics
                    .filter { it.isArchived == true }

            if (archived.isNotEmpty()) {

                fragment.binding.recyclerView.show()
                fragment.binding.emptyView.hide()

                fragment.binding.recyclerView
                    .adapter =
                    fragment.stateManager

                fragment.stateManager.differ
                    .submitList(null)
                fragment.stateManager.differ
                    .submitList(
                        archived.toList()
                    )

            } else {

                fragment.binding.recyclerView.hide()
                fragment.binding.emptyView.show()
            }

            // Example: with 3 active and 2 archived topics and a mode of 1, the title is the
            // topicsLoader value followed by " (2)".
            fragment.binding.titleView.text =
                "${fragment.topicsLoader.value}" +
                        " (${archived.size})"

            // In archived mode the add and save buttons and the touch-enabled list are hidden and
            // reorder is made invisible, while layoutBottom is left in whatever state it was.
            fragment.binding.buttonAddTopic.hide()
            fragment.binding.buttonReorderTopic.makeInvisible()
            fragment.binding.buttonSaveChanges.hide()
            fragment.binding
                .recyclerViewWithItemTouchListener.hide()

        } else {

            // Active mode puts the same non-archived topics into recyclerView through
            // stateManager, the adapter that archived mode also uses.
            fragment.binding.recyclerView.adapter =
                fragment.stateManager

            fragment.stateManager.differ.submitList(null)
            fragment.stateManager.differ.submitList(
                fragment.getViewModel().topics
                    .filter { it.isArchived == false }
            )

            // count logic
            val activeCount =
                fragment.getViewModel().topics
                    .filter { it.isArchived == false }.size

            // Example: 3 active topics give the topicTypeFilter value followed by " (3)"; unlike
            // archived mode, the list stays visible and no empty view is shown even when the count
            // is 0.
            fragment.binding.titleView.text =
                "${fragment.topicTypeFilter.value}" +
                        " ($activeCount)"

            fragment.binding.recyclerView.show()
            fragment.binding.emptyView.hide()

            fragment.binding.buttonAddTopic.show()
            fragment.binding.layoutBottom.show()
            fragment.binding.buttonReorderTopic.show()
            fragment.binding.buttonSaveChanges.hide()
        }
    }
}

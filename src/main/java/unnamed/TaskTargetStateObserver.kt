/*
 * Shows or hides the target-related fields of a task target form based on a Boolean, keeps the
 * view model's visibleFields set in step, and sets the toolbar title and action button text. When
 * showing fields, it registers one LiveData observer per field, but only once per view lifecycle
 * owner. observedKeys records which fields are registered and is cleared whenever the fragment's
 * view lifecycle owner changes. Stretch and threshold also depend on fragment flags, and
 * align-to-targets depends on a non-empty target list. Every call ends by asking the view model to
 * refresh its state.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment
import com.zalnovik.learning.goals.CreateUpdateTaskTargetFragment.LiveDataObserverWrapper
import com.zalnovik.learning.main.MainActivity

class TaskTargetStateObserver(private val fragment: CreateUpdateTaskTargetFragment) :
    (Boolean)->Unit {
    /**
     * The view lifecycle owner that the keys in observedKeys were registered against.
     */
    private var observerOwner: LifecycleOwner? = null
    /**
     * Field keys that already have an observer on observerOwner.
     */
    private val observedKeys = mutableSetOf<String>()

    /**
     * Returns true only the first time a key is seen for the current view lifecycle owner, so
     * repeated show calls do not stack duplicate observers.
     */
    private fun needsObserver(key: String): Boolean {
        // Compares by identity. A recreated view gets a new owner, and observers bound to the old
        // owner end with it, so the keys are cleared to let every field register again.
        if (observerOwner !== fragment.viewLifecycleOwner) {
            observerOwner = fragment.viewLifecycleOwner
            observedKeys.clear()
        }
        // add returns false for a key already in the set. For example, a second "TARGET" call with
        // the same owner returns false.
        return observedKeys.add(key)
    }

    /**
     * May run many times. True shows the fields and registers missing observers, and false hides
     * all of them, while registered observers stay attached.
     */
    override fun invoke(isTarget: Boolean) {

        if (isTarget) {

            // Type
            fragment.binding.textViewType.show()
            fragment.binding.textViewTypeValue.show()
            fragment.viewModel.visibleFields.add("TARGET_TYPE")
            // Registered at most once per view lifecycle. Later true calls only re-show the views
            // and re-add the key.
            if (needsObserver("TARGET_TYPE")) fragment.viewModel.typeState.observe(
                fragment.viewLifecycleOwner,
                LiveDataObserverWrapper(LambdaCallback(fragment, 0))
            )

            // Start value
            fragment.binding.textViewStartValue.show()
            fragment.binding.textInputLayoutStartValue.show()
            fragment.viewModel.visibleFields.add("START_VALUE")
            if (needsObserver("START_VALUE")) fragment.viewModel.startValueState.observe(
                fragment.viewLifecycleOwner,
                LiveDataObserverWrapper(
                    TaskTargetCallback(
                        fragment
                    )
                )
            )

            // Target
            fragment.binding.textViewTarget.show()
            fragment.binding.textInputLayoutTarget.show()
            fragment.viewModel.visibleFields.add("TARGET")
            if (needsObserver("TARGET")) fragment.viewModel.targetState.observe(
                fragment.viewLifecycleOwner,
                LiveDataObserverWrapper(
                    TaskTargetNameHandler(
                        fragment
                    )
                )
            )

            // Stretch value
            if (fragment.isStretchEnabled() == true) {
                // Shown only when isStretchEnabled returns exactly true. A null or false result
                // hides the stretch views and leaves STRETCH out of visibleFields.
                fragment.binding.textViewStretch.show()
                fragment.binding.textInputLayoutStretch.show()
                fragment.viewModel.visibleFields.add("STRETCH")
                if (needsObserver("STRETCH")) fragment.viewModel.stretchState.observe(
                    fragment.viewLifecycleOwner,
                    LiveDataObserverWrapper(CallbackLambda(fragment, 0))
                )
            } else {
                fragment.binding.textViewStretch.hide()
                fragment.binding.textInputLayoutStretch.hide()
            }

            // Threshold
            if (fragment.isThresholdEnabled() == true) {
                // Handled the same way as stretch: a null or false result from isThresholdEnabled
                // hides the views.
                fragment.binding.textViewThreshold.show()
                fragment.binding.textInputLayoutThreshold.show()
                fragment.viewModel.visibleFields.add("THRESHOLD")
                if (needsObserver("THRESHOLD")) fragment.viewModel.thresholdState.observe(
                    fragment.viewLifecycleOwner,
                    LiveDataObserverWrapper(ThresholdObserver(fragment, 0))
                )
            } else {
                fragment.binding.textViewThreshold.hide()
                fragment.binding.textInputLayoutThreshold.hide()
            }

            // Hide Align to Targets field if target list is null or empty
            val targetList = if (fragment.targetArgs.hasTargetList) {
                // targetResponse is read only when hasTargetList is set. Otherwise the list counts
                // as absent even if a response is present.
                fragment.targetArgs.targetResponse?.list
            } else {
                null
            }
            // A null list and an empty list both hide the align-to-targets views.
            if (targetList != null && targetList.isNotEmpty()) {
                fragment.binding.textViewAlignToTargets.show()
                fragment.binding.textViewAlignToTargetsValue.show()
            } else {
                fragment.binding.textViewAlignToTargets.hide()
                fragment.binding.textViewAlignToTargetsValue.hide()
            }

            // Allow include results
            fragment.binding.checkBoxAllowIncludeResult.setVisible(
                fragment.goalPreferences?.alignGoalPreferences?.rollUpWithTarget == true
            )
            // Enabled only for a negative pendingId. For example, -1 enables the checkbox, while 0
            // or 7 disables it.
            fragment.binding.checkBoxAllowIncludeResult.isEnabled =
                fragment.viewModel.pendingId < 0L

            // An id of 0 selects the edit title and Done button, and any other id selects the
            // create title and Create button. The title falls back to the generic target string
            // when targetTitle holds null.
            if (fragment.targetArgs.id == 0L) {
                (fragment.activity as MainActivity).setToolbarTitle(
                    fragment.getString(
                        R.string.edit_task_target,
                        fragment.viewModel.targetTitle.value ?: fragment.getString(R.string.res_target)
                    )
                )
                fragment.binding.actionButton.setText(R.string.done)
            } else {
                (fragment.activity as MainActivity).setToolbarTitle(
                    fragment.getString(
                        R.string.create_a_new,
                        fragment.viewModel.targetTitle.value ?: fragment.getString(R.string.res_target)
                    )
                )
                fragment.binding.actionButton.setText(R.string.create)
            }
        } else {

            // Type
            fragment.binding.textViewType.hide()
            fragment.binding.textViewTypeValue.hide()
            // The key leaves visibleFields but stays in observedKeys, so showing again within the
            // same view lifecycle reuses the existing observer.
            fragment.viewModel.visibleFields.remove("TARGET_TYPE")

            // Start value
            fragment.binding.textViewStartValue.hide()
            fragment.binding.textInputLayoutStartValue.hide()
            fragment.viewModel.visibleFields.remove("START_VALUE")

            // Target
            fragment.binding.textViewTarget.hide()
            fragment.binding.textInputLayoutTarget.hide()
            fragment.viewModel.visibleFields.remove("TARGET")

            // Stretch value
            fragment.binding.textViewStretch.hide()
            fragment.binding.textInputLayoutStretch.hide()
            fragment.viewModel.visibleFields.remove("STRETCH")

            // Threshold
            fragment.binding.textViewThreshold.hide()
            fragment.binding.textInputLayoutThreshold.hide()
            fragment.viewModel.visibleFields.remove("THRESHOLD")

            // Align to Targets
            fragment.binding.textViewAlignToTargets.hide()
            fragment.binding.textViewAlignToTargetsValue.hide()

            // Allow include results
            fragment.binding.checkBoxAllowIncludeResult.hide()

            // Uses the same id rule as the target branch, but with the task title and the generic
            // task string as the fallback.
            if (fragment.targetArgs.id == 0L) {
                (fragment.activity as MainActivity).setToolbarTitle(
                    fragment.getString(
                        R.string.edit_task_target,
                        fragment.viewModel.taskTitle.value ?: fragment.getString(R.string.res_task)
                    )
                )
                fragment.binding.actionButton.setText(R.string.done)
            } else {
                (fragment.activity as MainActivity).setToolbarTitle(
                    fragment.getString(
                        R.string.create_a_new,
                        fragment.viewModel.taskTitle.value ?: fragment.getString(R.string.res_task)
                    )
                )
                fragment.binding.actionButton.setText(R.string.create)
            }
        }
        // Runs in both branches, after visibleFields has been updated.
        fragment.viewModel.refreshState()
    }
}

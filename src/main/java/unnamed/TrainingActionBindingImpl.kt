/*
 * Binds a training action layout to a TrainingDetailViewModel, with a two-way link between the
 * comment field and the model's guidance LiveData. Setters and change callbacks only set bits in
 * dirtyFlags and request a rebind. executePendingBindings then takes and clears those bits under
 * the object lock and updates only the views those bits affect. Edits in the comment field are
 * written back into the guidance value.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.zalnovik.learning.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import androidx.databinding.DataBindingComponent

/**
 * The bindings array comes from mapBindings with 16 slots, and slots 5 to 15 follow the ids
 * registered in sViewsWithIds. Slot 5 may be null, in which case no circle progress binding is
 * created.
 */
class TrainingActionBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ResourceItemBinding(
    bindingComponent, root,
    bindings[3] as ConstraintLayout,
    bindings[13] as TextView,
    bindings[6] as Guideline,
    bindings[7] as Guideline,
    bindings[5]?.let { CircleProgressBinding.bind(it as View) },
    bindings[12] as TextView,
    bindings[15] as MaterialButton,
    bindings[11] as AppCompatTextView,
    bindings[2] as AppCompatTextView
) {
    val mTrainingCommentandroidTextA: InverseBindingListener = TrainingCommentandroidTextA()

    // bit 0: guidance value changed, bit 1: model changed, bit 2: full rebind
    var dirtyFlags: Long = -1L

    val trainingComment: TextInputEditText

    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds))

    init {
        trainingActionButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        (bindings[1] as ConstraintLayout).setTag(null)
        trainingComment = bindings[4] as TextInputEditText
        trainingComment.setTag(null)
        trainingActionTitle.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    // applies the pending model changes to the views
    override fun executePendingBindings() {
        var trainingActionActionId = 0
        var trainingActionButtonEnabled = false
        var modelGuidance: String? = null
        var modelTrainingTitle: String? = null
        var dirtyFlagsLocal: Long
        // The flags are copied and reset under the lock, so bits set while this pass runs are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val model: TrainingDetailViewModel? = binding
        val anyDirty: Long = dirtyFlagsLocal and 7L
        if (anyDirty != 0L) {
            // Title and action id are read only when the model changed or a full rebind is
            // pending. With a null model, they stay null and 0.
            if (dirtyFlagsLocal and 6L != 0L) {
                if (model != null) {
                    modelTrainingTitle = model.training.title
                    trainingActionActionId = model.getTrainingAction()?.actionId ?: 0
                }
            }

            val guidanceLiveData: MutableLiveData<String>? = if (model != null) {
                model.guidanceLiveData
            } else {
                null
            }
            // Registers the guidance LiveData under local id 0, which onFieldChange routes to
            // onChangeModelGuidanceLiveData.
            updateRegistration(0, guidanceLiveData)
            if (guidanceLiveData != null) {
                modelGuidance = guidanceLiveData.value
            }
        }

        if ((dirtyFlagsLocal and 6L) != 0L) {
            // The button is enabled only when the action id equals ActionType.Withdraw's value. A
            // missing model or action leaves the id at 0 for this comparison.
            trainingActionButtonEnabled = (trainingActionActionId == ActionType.Withdraw.value)
        }
        if ((dirtyFlagsLocal and 6L) != 0L) {
            ViewBindingHelper.setEnabled(trainingActionButton, trainingActionButtonEnabled)
            TextViewBindingAdapter.setText(trainingActionTitle, modelTrainingTitle)
        }
        // Example: a guidance change alone gives flags 1, so only the comment text is set again,
        // while the title and the button keep their current state.
        if (anyDirty != 0L) {
            TextViewBindingAdapter.setText(
                trainingComment,
                modelGuidance
            )
        }
        // The text watcher is attached only on a full rebind, so ordinary updates do not attach it
        // again.
        if ((dirtyFlagsLocal and 4L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(trainingComment, mTrainingCommentandroidTextA)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 4 replaces any pending bits with the full-rebind bit alone, and
            // executePendingBindings treats that bit as covering every view.
            dirtyFlags = 4
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 90 is handled. Any other id returns false and changes nothing.
        if (90 == variableId) {
            bindData(variable as TrainingDetailViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun bindData(ViewModel: TrainingDetailViewModel?) {
        this.binding = ViewModel
        synchronized(this) {
            // Sets the model bit, then notifies property 90 and requests a rebind so the new model
            // reaches the views.
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(90)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, any: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeModelGuidanceLiveData(
                any as MutableLiveData<String>?,
                fieldId
            )
        }
        return false
    }

    private fun onChangeModelGuidanceLiveData(
        modelGuidanceLiveData: MutableLiveData<String>?,
        fieldId: Int
    ): Boolean {
        // Only field id 0 sets the guidance bit. Other field ids return false and set no bit.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
        }
        return false
    }

    private inner class TrainingCommentandroidTextA : InverseBindingListener {
        public override fun onChange() {
            // Writes the edited comment back into the model's guidance value
            val commentTextString: String = TextViewBindingAdapter.getTextString(trainingComment)
            // If no model or no guidance LiveData is bound, the edited text is dropped.
            binding?.guidanceLiveData?.value = commentTextString
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.layoutCircleProgress, 5)
            sViewsWithIds.put(R.id.guidelineLeft, 6)
            sViewsWithIds.put(R.id.guidelineRight, 7)
            sViewsWithIds.put(R.id.mainContent, 8)
            sViewsWithIds.put(R.id.trainingInfoImage, 9)
            sViewsWithIds.put(R.id.trainingInfoMessage, 10)
            sViewsWithIds.put(R.id.trainingActionTitle, 11)
            sViewsWithIds.put(R.id.selectedReasonView, 12)
            sViewsWithIds.put(R.id.commentTitle, 13)
            sViewsWithIds.put(R.id.buttonLayout, 14)
            sViewsWithIds.put(R.id.trainingActionButton, 15)
        }
    }
}

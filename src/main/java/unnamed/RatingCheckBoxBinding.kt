/*
 * Binds one rating option of an observation checklist to a MaterialCheckBox. Setters and observed
 * memory field changes set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock and recomputes only the view properties whose masks they
 * touch. The label comes from the memory's display type, the checked state from the stored rating
 * value, and enabled state and alpha from validation plus a competency target rule. The check
 * listener is attached only on a full rebind (bit 128), which invalidateAll sets.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.View
import com.zalnovik.learning.models.observationChecklist.CompetencyItemMemory
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.RatingDisplayType
import com.zalnovik.learning.models.observationChecklist.RatingOption
import com.google.android.material.checkbox.MaterialCheckBox
import unnamed.ObservationCheckBoxBinder.FieldState
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter

class RatingCheckBoxBinding(bindingComponent: DataBindingComponent, view: View, box: MaterialCheckBox) :
    RatingChipBinding(bindingComponent, view, box) {
    @JvmField
    var checkListener: RatingCheckListener? = null

    /**
     * Dirty bits: 1 memory, 2 backgroundTint, 4 rating, 8 editable, 16 validated, 32 and 64 for
     * memory fields 57 and 87, 128 full rebind. They are read and written only under
     * synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = 0

    override fun executeBindings() {
        // Taking and zeroing the flags in one locked step means changes that arrive during this
        // pass set fresh bits and lead to another rebind instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val tint = backgroundTint
        val rating = ratingItem
        val editableValue = editable
        val validatedValue = validated
        val memory = this.memory
        // 130 is bits 128 and 2, so the tint is reapplied only on a full rebind or after
        // setVariable with id 4.
        val tintChanged = dirtyFlags and 130L != 0L
        var ratingState: FieldState? = null
        var target = 0.0
        var display: String? = null
        var targetValidated = false
        var ratingOption: RatingOption? = null
        var checked = false
        // 245 covers every bit that feeds the label, the target data or the checked state; bits 8
        // and 2 are left out because they are handled separately below.
        if (dirtyFlags and 245L != 0L) {
            if (dirtyFlags and 133L != 0L) {
                val ratingDisplayType: RatingDisplayType? = memory?.ratingDisplayType
                // NUMERIC shows the rating's display value, TEXT and UNKNOWN show its title, and
                // BOTH combines display and title around " - ".
                display = when (ratingDisplayType!!) {
                    RatingDisplayType.NUMERIC -> rating.display
                    RatingDisplayType.TEXT -> rating.title
                    RatingDisplayType.BOTH -> TextJoiner2.join(rating.display, " - ", rating.title)
                    RatingDisplayType.UNKNOWN -> rating.title
                }
            }

            // Without memory, target stays 0.0, targetValidated stays false and ratingOption stays
            // null, so the state below comes out ENABLED unless the binding is validated.
            if (dirtyFlags and 213L != 0L && memory != null) {
                target = memory.target
                targetValidated = memory.validated
                ratingOption = memory.ratingOption
            }

            // Bit 32, from memory field 57, recomputes the checked state here without rebuilding
            // the label.
            if (dirtyFlags and 165L != 0L) {
                val ratingValue: Int? = memory?.ratingValue
                ObservationCheckBoxBinder.isRatingChecked(checkBox, rating, ratingValue)
                checked = ObservationCheckBoxBinder.isRatingChecked(checkBox, rating, ratingValue)
            }
        }

        // The false default is only applied when bit 8 or 128 is set, so otherwise it never
        // reaches the view.
        val clickable: Boolean = if (dirtyFlags and 136L != 0L) {
            BaseViewHolder.safeUnbox(editableValue)
        } else {
            false
        }

        // Example with the minimum-rating option and a validated target of 3.0: a rating of 2
        // gives DISABLED, 3 or 4 gives ENABLED, and -1 stays ENABLED. A validated binding
        // overrides all of this with VALIDATED.
        if (dirtyFlags and 213L != 0L) {
            val isValidated = BaseViewHolder.safeUnbox(validatedValue)
            ratingState = if (isValidated) {
                FieldState.VALIDATED
            } else if (ratingOption == RatingOption.REQUIRE_COMPETENCY_TARGET_AS_MINIMUM_RATING) {
                if (targetValidated) {
                    if (rating.rating == -1) {
                        FieldState.ENABLED
                    } else if (rating.rating >= target) {
                        FieldState.ENABLED
                    } else if (rating.rating < target) {
                        FieldState.DISABLED
                    } else {
                        FieldState.ENABLED
                    }
                } else {
                    FieldState.ENABLED
                }
            } else {
                FieldState.ENABLED
            }
        }

        if (dirtyFlags and 165L != 0L) {
            CompoundBindings.setChecked(checkBox, checked)
        }

        if (dirtyFlags and 136L != 0L) {
            checkBox.setClickable(clickable)
        }

        if (dirtyFlags and 213L != 0L) {
            // This block and the one that computes ratingState share mask 213, so the state is
            // always set here. DISABLED greys the box to half alpha, while VALIDATED disables it
            // at full opacity.
            when (ratingState!!) {
                FieldState.ENABLED -> {
                    checkBox.setEnabled(true)
                    checkBox.setAlpha(1.0f)
                }
                FieldState.DISABLED -> {
                    checkBox.setEnabled(false)
                    checkBox.setAlpha(0.5f)
                }
                FieldState.VALIDATED -> {
                    checkBox.setEnabled(false)
                    checkBox.setAlpha(1.0f)
                }
            }
        }

        // Background tint lists are only applied on API 21 and above.
        if (tintChanged && BaseViewHolder.SDK_INT >= 21) {
            checkBox.setBackgroundTintList(tint)
        }

        if (dirtyFlags and 133L != 0L) {
            TextViewBindingAdapter.setText(checkBox, display)
        }

        // 128 marks a full rebind, which also attaches the check listener
        if (dirtyFlags and 128L != 0L) {
            CompoundBindings.setListener(checkBox, checkListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        // Assigning 128 instead of OR-ing is enough, because 128 is part of every mask in
        // executeBindings and so forces every property to be recomputed.
        synchronized(this) { mDirtyFlags = 128L }
        requestRebind()
    }

    /**
     * Only local field 0, the registered memory, is observed. fieldId 0 means all its properties
     * changed and sets bit 1, 57 sets bit 32 and 87 sets bit 64. Any other id returns false and
     * schedules nothing.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, value: Any?): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                val memory = value as CompetencyItemMemory?
                if (fieldId != 0) {
                    if (fieldId == 57) {
                        synchronized(this) { mDirtyFlags = mDirtyFlags or 32L }
                        changed = true
                    } else if (fieldId == 87) {
                        synchronized(this) { mDirtyFlags = mDirtyFlags or 64L }
                        changed = true
                    }
                } else {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
                    changed = true
                }
            }
        }
        return changed
    }

    /**
     * The tint (id 4) is stored directly, and the other known ids go through the typed setters;
     * unknown ids return false and change nothing.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var handled = true
        if (4 == variableId) {
            backgroundTint = value as ColorStateList?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
            notifyPropertyChanged(4)
            requestRebind()
        } else if (56 == variableId) {
            setRating(value as Observation.Rating?)
        } else if (34 == variableId) {
            setEditable(value as Boolean?)
        } else if (88 == variableId) {
            setValidated(value as Boolean?)
        } else if (12 == variableId) {
            setMemory(value as CompetencyItemMemory?)
        } else {
            handled = false
        }

        return handled
    }

    override fun setMemory(memory: CompetencyItemMemory?) {
        // Re-registering field 0 moves the property listener onto the new memory object, so its
        // later changes reach onFieldChange.
        updateRegistration(0, memory, BaseViewHolder.CREATE_PROPERTY_LISTENER)
        this.memory = memory
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        notifyPropertyChanged(12)
        requestRebind()
    }

    override fun setEditable(editable: Boolean?) {
        this.editable = editable
        synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
        notifyPropertyChanged(34)
        requestRebind()
    }

    override fun setRating(rating: Observation.Rating?) {
        this.ratingItem = rating
        synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
        notifyPropertyChanged(56)
        requestRebind()
    }

    override fun setValidated(validated: Boolean?) {
        this.validated = validated
        synchronized(this) { mDirtyFlags = mDirtyFlags or 16L }
        notifyPropertyChanged(88)
        requestRebind()
    }
}

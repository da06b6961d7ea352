/*
 * Binds one observation-method checkbox to a competency memory. Variables set through setVariable
 * or the setters record dirty bits, and executeBindings then applies only the view updates whose
 * bits are set. The checked state comes from the memory's observationMethodId together with the
 * current and default method items. The text comes from the current item's value, and the tint
 * from the accent colour list. User toggles flow back through ObservationMethodListener, which
 * writes a new observationMethodId into the memory. The memory is registered as observable, so its
 * changes mark the binding dirty again.
 */
package unnamed

import timber.log.Timber

import android.content.res.ColorStateList
import android.view.View
import com.zalnovik.learning.models.observationChecklist.CompetencyItem
import com.zalnovik.learning.models.observationChecklist.CompetencyItemMemory
import com.google.android.material.checkbox.MaterialCheckBox
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

class ObservationMethodCheckBoxBinding(
    bindingComponent: DataBindingComponent?,
    root: View?,
    checkBox: MaterialCheckBox?
) : ObservationMethodBindingBase(bindingComponent, root, checkBox) {

    /**
     * Bits: 0x1 memory, 0x4 current method, 0x8 accent tint, 0x10 default method, 0x20 memory
     * field 50, 0x40 full rebind; every access holds the binding's monitor.
     */
    @JvmField
    var dirtyFlags: Long = 0L

    /**
     * Attached to the checkbox only on a full rebind (bit 0x40).
     */
    @JvmField
    var methodChangeListener: ObservationMethodListener? = ObservationMethodListener(this)

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlags != 0L) return true }
        return false
    }

    // 0x40 is the full-rebind bit
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x40L }
        requestRebind()
    }

    // Variable ids are the generated binding resource ids
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Unknown ids return false and leave the binding unchanged.
        when (variableId) {
            34 -> {
                variable as Boolean?
            }
            51 -> {
                this.setCurrentMethodItem(variable as CompetencyItem.ObservationMethod?)
            }
            4 -> {
                this.acentColorRes = variable as ColorStateList?
                synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
                notifyPropertyChanged(4)
                requestRebind()
            }
            12 -> {
                this.setMemory(variable as CompetencyItemMemory?)
            }
            17 -> {
                this.setDefaultMethodItem(variable as CompetencyItem.ObservationMethod?)
            }
            else -> return false
        }
        return true
    }

    override fun setMemory(variable: CompetencyItemMemory?) {
        // Moves the observer in slot 0 to the new memory, so its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, variable, DataBindingSupport.createPropertyListener)
        this.memory = variable
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        notifyPropertyChanged(12)
        requestRebind()
    }

    override fun setDefaultMethodItem(variable: CompetencyItem.ObservationMethod?) {
        this.defaultMethodItem = variable
        synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
        notifyPropertyChanged(17)
        requestRebind()
    }

    override fun setCurrentMethodItem(variable: CompetencyItem.ObservationMethod?) {
        this.currentMethodItem = variable
        synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
        notifyPropertyChanged(51)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeMemory1(observable as CompetencyItemMemory?, fieldId)
            }
        }
        return false
    }

    private fun onChangeMemory1(memory: CompetencyItemMemory?, fieldId: Int): Boolean {
        // fieldId 0 stands for any property changing and marks the whole memory dirty; fieldId 50
        // sets only bit 0x20, and both lead to a new checked state.
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            return true
        } else if (fieldId == 50) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
            return true
        }
        return false
    }

    override fun executeBindings() {
        // The bits are read and cleared in one locked step, so a setter called during the rest of
        // this pass schedules another pass and its change is not lost.
        val flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val method = this.currentMethodItem
        val acentColorRes = this.acentColorRes
        val memory = this.memory
        val defaultMethodItem = this.defaultMethodItem
        // 0x75 covers every bit except the tint bit 0x8, so a colour change alone leaves the
        // checked state untouched.
        val checkedFlags = flags and 0x75L
        var checkedState = 0
        var methodValue: String? = null
        if (checkedFlags != 0L) {
            if (flags and 0x44L != 0L && method != null) methodValue = method.value
            // Without a memory, the observation id input stays 0.
            if (memory != null) checkedState = memory.observationMethodId
            ObservationCheckBoxBinder.isObservationMethodChecked(
                checkBox, defaultMethodItem, method, checkedState
            )
            checkedState = if (ObservationCheckBoxBinder.isObservationMethodChecked(
                    checkBox, defaultMethodItem, method, checkedState
                )) 1 else 0
        }
        if (checkedFlags != 0L) {
            CompoundButtonBindings.setChecked(checkBox, checkedState != 0)
        }
        // The tint is applied on a tint change or a full rebind, and only from API 21.
        if (flags and 0x48L != 0L && DataBindingSupport.sdkInt >= 21) {
            checkBox.setBackgroundTintList(acentColorRes)
        }
        if (flags and 0x44L != 0L) TextViewBindingAdapter.setText(checkBox, methodValue)
        if (flags and 0x40L != 0L) CompoundButtonBindings.setCheckedChangeListener(checkBox, methodChangeListener)
    }

    class ObservationMethodListener(
        @JvmField val binding: ObservationMethodCheckBoxBinding
    ) : InverseBindingListener {
        override fun onChange() {
            val isChecked = binding.checkBox.isChecked
            val currentMethodItem = binding.currentMethodItem
            val memory = binding.memory
            val defaultMethod = binding.defaultMethodItem
            // A toggle made while no memory is bound is dropped; with a memory bound, both method
            // items must be set or the !! checks throw.
            if (memory != null) {
                var observationMethodId = memory.observationMethodId
                val defaultItem = defaultMethod!!
                val currentItem = currentMethodItem!!
                Timber.v("OBSERVATION_TAG METHOD UI to DATA")
                // Example: stored id 0, default key 3, current key 3; unchecking gives expected 3,
                // which equals the current key, so -1 is stored. With stored id 7 and current key
                // 3, unchecking leaves 7.
                if (isChecked) {
                    observationMethodId = currentItem.key
                } else {
                    // An id of 0 means the default method is in effect
                    val expectedId = if (observationMethodId == 0) defaultItem.key else observationMethodId
                    if (currentItem.key == expectedId) observationMethodId = -1
                }
                memory.observationMethodId = observationMethodId
            }
        }
    }
}

/*
 * Binds one competency item row. It keeps a dirty bit per bound variable and, on each binding
 * pass, rebuilds the flexbox of observation method chips and shows or hides the validated icon.
 * setVariable stores a value, sets its bit and requests a rebind. executeBindings takes and clears
 * the bits under the lock and redraws from the stored fields. The item memory is also observed
 * through listener slot 0, so its property changes set bit 1 by way of onFieldChange.
 */
package unnamed

import timber.log.Timber

import android.content.Context
import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.models.observationChecklist.CompetencyItem
import com.zalnovik.learning.models.observationChecklist.CompetencyItemMemory
import com.google.android.flexbox.FlexboxLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.DataBindingComponent

/**
 * The mapped views array holds the root ConstraintLayout at 0, the image view at 1, the flexbox at
 * 2 and the divider at 3, the slot viewIdToIndex gives dividerLineView.
 */
class CompetencyMethodBinding private constructor(sh: DataBindingComponent?, view: View, os: Array<Any?>) :
    MethodScaleInfoBinding(sh, view, os[3] as View, os[2] as FlexboxLayout, os[1] as ImageView) {

    // One bit per bound variable; 0x20 requests a full rebind.
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * Maps the view tree into five slots, indices 0 to 4, using the companion object's id table.
     */
    constructor(sh: DataBindingComponent?, view: View) :
        this(sh, view, DataBindingBase.mapBindings(sh, view, 5, null, viewIdToIndex))

    /**
     * Clears the bound views' tags and tags the root, then invalidates so the first pass treats
     * every variable as changed.
     */
    init {
        (os[0] as ConstraintLayout).tag = null
        methodContainer.tag = null
        validatedIcon.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the flags with 0x20 rather than OR-ing it in; 0x20 lies inside both masks tested in
     * executeBindings, so the chips and the validated icon are both redone.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        when (localFieldId) {
            0 -> return onChangeCompetencyItemMemory(obj as CompetencyItemMemory?, fieldId)
        }
        return false
    }

    private fun onChangeCompetencyItemMemory(CompetencyItemMemory: CompetencyItemMemory?, fieldId: Int): Boolean {
        // Only field id 0 marks the memory bit and returns true; any other field id is ignored and
        // requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        }
        return false
    }

    // Variable ids: 34 disabled, 10 competency, 4 chipCheckBoxColorList, 11 competencyItem, 12 competencyItemMemory.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Each known id stores the value, ORs in its own bit (34 gives 2, 10 gives 4, 4 gives 8,
        // 11 gives 0x10, 12 gives 1), notifies and requests a rebind; unknown ids return false and
        // change nothing.
        when (variableId) {
            34 -> {
                disabled = variable as Boolean?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                }
                notifyPropertyChanged(34)
                requestRebind()
            }
            10 -> {
                competency = variable as Competency?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4L
                }
                notifyPropertyChanged(10)
                requestRebind()
            }
            4 -> {
                chipCheckBoxColorList = variable as ColorStateList?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8L
                }
                notifyPropertyChanged(4)
                requestRebind()
            }
            11 -> {
                competencyItem = variable as CompetencyItem?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                notifyPropertyChanged(11)
                requestRebind()
            }
            12 -> {
                // Listener slot 0 is moved onto the new memory, so later property changes on it
                // reach onFieldChange.
                val memory = variable as CompetencyItemMemory?
                updateRegistration(0, memory, CREATE_PROPERTY_LISTENER)
                competencyItemMemory = memory
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                notifyPropertyChanged(12)
                requestRebind()
            }
            else -> return false
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Takes and clears the flags in one locked step, so a setter running during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val disabled = this.disabled
        val chipCheckBoxColorList = this.chipCheckBoxColorList
        val competencyItem = this.competencyItem
        val competencyItemMemory = this.competencyItemMemory
        var isDisabled = false
        var validated = false
        if ((dirtyFlags and 0x3fL) != 0L) {
            isDisabled = safeUnbox(disabled)
            if ((dirtyFlags and 0x30L) != 0L && competencyItem != null) {
                validated = competencyItem.validated
            }
        }
        if ((dirtyFlags and 0x3fL) != 0L) {
            val layoutId: Int = R.layout.competency_method_item
            // Every dirty bit rebuilds the container from empty, so chips never pile up; e.g.
            // flipping disabled on an item with three methods removes three chips and inflates
            // three new ones.
            methodContainer.removeAllViews()
            val layoutInflater =
                methodContainer.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // A pass needs competencyItem set; with it null this line throws.
            val item = competencyItem!!
            // Method chosen by the user, if it is still among the offered ones
            val methodFound = item.observationMethods.firstOrNull { it.key == item.observationTypeId }
            // first requires a method whose key equals defaultValidationMethodId and throws
            // otherwise, including for an empty method list.
            val defaultMethod = item.observationMethods.first { it.key == item.defaultValidationMethodId }
            if (item.validated) {
                val methodBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    layoutId,
                    methodContainer,
                    true,
                    null
                ) as CompetencyMethodItemBinding
                methodBinding.setVariable(4, chipCheckBoxColorList)
                methodBinding.setDefaultMethod(defaultMethod)
                methodBinding.setCompetencyItemMemory(competencyItemMemory)
                // A validated item shows a single chip, disabled whatever disabled says.
                methodBinding.chip.isEnabled = false
                // The chip's method is picked in order: the user's listed choice, else one built
                // from observationTypeId and a non-blank observationType, else the default.
                if (methodFound != null) {
                    methodBinding.setMethod(methodFound)
                } else {
                    if (!item.observationType.isBlank()) {
                        methodBinding.setMethod(
                            CompetencyItem.ObservationMethod(item.observationTypeId, item.observationType)
                        )
                    } else {
                        methodBinding.setMethod(defaultMethod)
                    }
                    Timber.i("OBSERVATION_TAG no method set by user from list in validation")
                }
            } else {
                // An unvalidated item gets one chip per offered method in list order, each enabled
                // unless disabled is true.
                for (method in item.observationMethods) {
                    val methodBinding = DataBindingUtil.inflate(
                        layoutInflater,
                        layoutId,
                        methodContainer,
                        true,
                        null
                    ) as CompetencyMethodItemBinding
                    methodBinding.setVariable(4, chipCheckBoxColorList)
                    methodBinding.chip.isEnabled = !isDisabled
                    methodBinding.setMethod(method)
                    methodBinding.setDefaultMethod(defaultMethod)
                    methodBinding.setCompetencyItemMemory(competencyItemMemory)
                }
            }
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            // Runs only for bits 0x10 and 0x20, so a change to disabled or the memory alone leaves
            // the icon as it was.
            BindingAdapters.setVisible(this.validatedIcon, validated)
        }
    }

    companion object {
        @JvmField
        val viewIdToIndex: SparseIntArray = SparseIntArray()

        init {
            viewIdToIndex.put(R.id.dividerLineView, 3)
            viewIdToIndex.put(R.id.methodScaleTitle, 4)
        }
    }
}

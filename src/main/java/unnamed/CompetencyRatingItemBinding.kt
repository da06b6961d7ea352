/*
 * Binds one competency row. It turns a competency's rating scale into chip views inside the
 * flexbox tag container, and it shows the status icon when the item is validated. Each setter
 * stores a value and sets its own bit in dirtyFlags. executeBindings then reads and clears those
 * bits under the lock and rebuilds the views. Changes inside the registered item memory come back
 * through onFieldChange and set the same bit as replacing the item memory.
 */
package unnamed

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.models.observationChecklist.CompetencyItem
import com.zalnovik.learning.models.observationChecklist.CompetencyItemMemory
import com.zalnovik.learning.models.observationChecklist.Observation
import com.google.android.flexbox.FlexboxLayout

/**
 * Slot 0 of the mapped views is cast to the root ConstraintLayout, and slots 1 to 3 become the
 * status icon, the tag container and the divider view handed to CompetencyItemHolder.
 */
class CompetencyRatingItemBinding private constructor(bindingComponent: DataBindingComponent?, rootView: View, bindings: Array<Any?>) :
    CompetencyItemHolder(
        bindingComponent,
        rootView,
        bindings[3] as View,
        bindings[2] as FlexboxLayout,
        bindings[1] as ImageView
    ) {

    /**
     * Maps the layout into five view slots, placing the views whose ids appear in viewIdToIndex at
     * their listed indices.
     */
    constructor(bindingComponent: DataBindingComponent?, rootView: View) : this(
        bindingComponent,
        rootView,
        ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, viewIdToIndex)
    )

    /**
     * Bits are 1 item memory, 2 competency, 4 checked tint, 8 unchecked tint, 0x10 completed, 0x20
     * item and 0x40 full invalidation; every read and write happens under this object's lock.
     */
    private var dirtyFlags: Long

    init {
        this.dirtyFlags = -1L
        (bindings[0] as ConstraintLayout).setTag(null)
        this.tagContainer.setTag(null)
        this.statusIcon.setTag(null)
        setRootTag(rootView)
        // invalidateAll sets bit 0x40, which lies in both masks used by executeBindings, so the
        // first pass builds the chips and sets the status icon.
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        val competency: Competency?
        val checkedColor: ColorStateList?
        val uncheckedColor: ColorStateList?
        val isCompleted: Boolean?
        val item: CompetencyItem?
        val itemMemory: CompetencyItemMemory?
        var ratings: List<Observation.Rating>? = null
        var isValidated: Boolean  = false
        var isCompleted1: Boolean = false

        // Taking and zeroing the flags in one locked step means a setter that runs during binding
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        competency = this.competency
        checkedColor = this.checkedTint
        uncheckedColor = this.uncheckedTint
        isCompleted = this.completed
        item = this.item
        itemMemory = this.itemMemory
        // 0x7f covers every bit, so any change at all rebuilds the whole chip list.
        val flagOrList = 0x7fL and dirtyFlags
        if (flagOrList != 0L) {
            ratings = competency?.observation?.target?.ratings
            // A null completed value unboxes to false.
            isCompleted1 = ViewDataBinding.safeUnbox(isCompleted)
            // Only an item change or a full invalidation recomputes the icon state, and a null
            // item counts as not validated.
            isValidated = if ((dirtyFlags and 0x60L) != 0L && item != null) item.validated else false
        }
        if (flagOrList != 0L) {
            val tagContainer = this@CompetencyRatingItemBinding.tagContainer
            val linearLayout = R.layout.competency_rating_item

            // Old chips are dropped first so that each pass shows exactly the chips built below.
            tagContainer.removeAllViews()
            val layoutInflater =  tagContainer.context.getSystemService("layout_inflater") as LayoutInflater

            // The rating the user picked for this item, if any
            var selectedRating: Observation.Rating? = null
            // Finds the first rating whose value equals the item's ratingValue. For scale values
            // 1, 2 and 3 with ratingValue 2 this picks the second entry, while a null ratingValue
            // picks none.
            for (rating in ratings!!) {
                val ratingValue = item!!.ratingValue
                if (ratingValue != null && rating.rating == ratingValue) {
                    selectedRating = rating
                    break
                }
            }

            // A validated item shows at most one chip, the selected rating in the checked tint.
            // With no match it logs and leaves the container empty.
            if (item!!.validated) {
                if (selectedRating != null) {
                    // Passing true attaches the inflated chip to tagContainer at once.
                    val binding = DataBindingUtil.inflate<RatingChipBinding>(layoutInflater, linearLayout, tagContainer, true, null)
                    binding.setVariable(4, checkedColor)
                    binding.setItemMemory(itemMemory)
                    binding.setIsValidated(true)
                    binding.setRating(selectedRating)
                } else {
                    Logger.Default.verbose("OBSERVATION_TAG no rating set by user in validation")
                }
            } else {
                // Otherwise every rating on the scale gets its own chip in the unchecked tint, so
                // three ratings yield three chips, and each chip is told whether the row is
                // completed.
                for (rating in ratings) {
                    val binding = DataBindingUtil.inflate<RatingChipBinding>(layoutInflater, linearLayout, tagContainer, true, null)
                    binding.setVariable(4, uncheckedColor)
                    binding.setItemMemory(itemMemory)
                    binding.setIsValidated(false)
                    binding.setIsCompleted(isCompleted1)
                    binding.setRating(rating)
                }
            }

        }
        // The status icon follows item.validated and is only touched when bit 0x20 or 0x40 is set.
        if ((dirtyFlags and 0x60L) != 0L) {
            ViewBindingHelper.setVisible(this@CompetencyRatingItemBinding.statusIcon, isValidated)
        }

    }

    /**
     * True while any setter, field change or invalidation has not yet been consumed by
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized (this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64L
        }
        requestRebind()
    }


    /**
     * Only a change of the whole item memory (property id 0) on registration slot 0 marks bit 1.
     * Any other change returns false and triggers no rebind.
     */
    override fun onFieldChange(index: Int, obj: Any?, variableBindingAffected: Int): Boolean {
        if (index != 0) {
            return false
        }
        if (variableBindingAffected != 0) {
            return false
        }
        synchronized (this) {
            dirtyFlags = dirtyFlags or 1L
        }
        return true
    }

    /**
     * Each known variable id stores its value, sets its own dirty bit, notifies observers and
     * schedules a rebind. Unknown ids return false, so the caller can tell the id was not handled.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (10 == variableId) {
            this.competency = value as Competency?
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L

            }

            notifyPropertyChanged(10)
            requestRebind()
            return true
        } else  if (4 == variableId) {
            this.checkedTint = value as ColorStateList?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }

            notifyPropertyChanged(4)
            requestRebind()
            return true
        } else if (5 == variableId) {
            this.uncheckedTint = value as ColorStateList?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
            }
            notifyPropertyChanged(5)
            requestRebind()
            return true
        } else if (34 == variableId) {
            this.completed = value as Boolean?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L

            }
            notifyPropertyChanged(34)
            requestRebind()
            return true
        } else if (11 == variableId) {
            this.item = value as CompetencyItem?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            notifyPropertyChanged(11)
            requestRebind()
            return true
        } else if (12 == variableId) {
            val memory = value as CompetencyItemMemory?
            updateRegistration(0, memory)
            this.itemMemory = memory
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(12)
            requestRebind()
            return true
        } else return false

    }

    companion object {
        /**
         * Maps layout view ids to their slot in the bindings array: the divider view goes to 3 and
         * the rating scale title to 4.
         */
        private val viewIdToIndex: SparseIntArray

        init {
            val sparseIntArray = SparseIntArray()
            viewIdToIndex = sparseIntArray
            sparseIntArray.put(R.id.dividerLineView, 3)
            sparseIntArray.put(R.id.ratingScaleTitle, 4)
        }
    }
}

/*
 * Binds a paging screen to two state flows of a view model and to a page index. Setters and flow
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the lock and updates only the views whose bits are set. The count text and the
 * visibility of three buttons come from the flows' current values, and the tints come from
 * pageIndex. The click listeners are attached only on a full rebind. Without a view model both
 * counts fall back to zero.
 */
package unnamed

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewpager2.widget.ViewPager2
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.CompetencyItem
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.databinding.DataBindingComponent

/**
 * Binding for the competency details page.
 */
class CompetencyDetailsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : OnboardingPagerHolder(bindingComponent, root, bindings[8] as ProgressBar,
    bindings[9] as ViewPager2, bindings[2] as TextView, bindings[4] as MaterialButton,
    bindings[5] as Guideline, bindings[6] as Guideline,
    bindings[3] as MaterialButton,
    bindings[1] as MaterialButton) {
    // Bits 0-1: state flows, bit 2: [pageState], bit 3: [pageIndex], bit 5: full rebind
    var mDirtyFlags: Long = -1

    // click listeners for the navigation buttons
    val previousClickListener: BindingClickListener
    val nextClickListener: BindingClickListener
    /**
     * mapBindings collects the layout's 11 views, using sViewsWithIds to put views found by id
     * into their slots. The array then goes to the private constructor, which casts each slot.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds))

    /**
     * Tags are cleared on the bound views and the root is passed to setRootTag. Both listeners are
     * built before invalidateAll, so they exist when the first full rebind attaches them.
     */
    init {
        titleText.tag = null
        nextButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        skipButton.tag = null
        doneButton.tag = null
        setRootTag(root)
        previousClickListener = BindingClickListener(this, 2)
        nextClickListener = BindingClickListener(this, 1)
        invalidateAll()
    }

    override fun executeBindings() {
        // The flags are read and reset in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val complexDataObjPageState = pageState
        val color = pageIndex
        // 0x27 covers bits 0, 1, 2 and 5, meaning either flow's value, the view model itself, or a
        // full rebind.
        val pageStateFlags = 0x27L and dirtyFlags
        var titleTextValue: String? = null
        var hasNext = false
        var isLastPage = false
        var hasPrevious = false
        if (pageStateFlags != 0L) {
            var varPageState: MutableStateFlow<*>? = null
            var varCurrentIndex: MutableStateFlow<*>? = null
            if (complexDataObjPageState != null) {
                varPageState = complexDataObjPageState.totalItems
                varCurrentIndex = complexDataObjPageState.itemCount
            }
            // Registration ids 0 and 1 match the localFieldId cases in onFieldChange. With no view
            // model, null is passed for both.
            BindingRegistrations.updateLiveDataRegistration(this, 0, varPageState)
            BindingRegistrations.updateLiveDataRegistration(this, 1, varCurrentIndex)
            val totalCount = varPageState?.value as Int?
            val currentIndex = varCurrentIndex?.value as Int?
            val total = totalCount ?: 0
            val index = currentIndex ?: 0
            val lastIndex = total - 1
            isLastPage = index == lastIndex
            hasNext = index < lastIndex
            titleTextValue = titleText.resources.getString(R.string.current_count, index + 1, totalCount)
            // hasPrevious depends only on bits 1, 2 and 5, so a change to the total alone leaves
            // it unchanged, and the doneButton update below is skipped too.
            if ((dirtyFlags and 0x26L) != 0L) {
                hasPrevious = index > 0
            }
        }
        // 0x28 is bits 3 and 5, meaning a new page index or a full rebind. The integer in
        // pageIndex is applied directly as the tint color.
        val colorFlags = 0x28L and dirtyFlags
        if (pageStateFlags != 0L) {
            TextBindingAdapters.setTextNoBufferTypeIfChanged(titleText, titleTextValue)
            VisibilityBindingAdapters.setViewVisibility(nextButton, isLastPage)
            VisibilityBindingAdapters.setViewVisibility(skipButton, hasNext)
        }
        if (colorFlags != 0L) {
            nextButton.backgroundTintList = ColorStateList.valueOf(color)
            skipButton.iconTint = ColorStateList.valueOf(color)
            doneButton.iconTint = ColorStateList.valueOf(color)
        }
        // The listeners never change, so they are attached only on a full rebind. skipButton gets
        // the listener built with id 2 and doneButton the one built with id 1.
        if ((0x20L and dirtyFlags) != 0L) {
            skipButton.setOnClickListener(previousClickListener)
            doneButton.setOnClickListener(nextClickListener)
        }
        if ((dirtyFlags and 0x26L) != 0L) {
            VisibilityBindingAdapters.setViewVisibility(doneButton, hasPrevious)
        }
    }

    /**
     * Sets only the full-rebind bit. Every mask in executeBindings includes that bit, so the next
     * pass refreshes all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    // Marks the flow registered under [localFieldId] as changed.
    override fun onFieldChange(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        // Only fieldId 0 counts as a value change. Returning true reports that the binding is now
        // dirty.
        when (localFieldId) {
            0 -> {
                observable as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                observable as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Ids 90 and 81 go to bindState and setPage. Id 13 is accepted after a cast, but its value
        // is not kept. Any other id returns false.
        if (90 == variableId) {
            bindState(variable as CompetencyChecklistViewModel?)
        } else if (81 == variableId) {
            setPage(variable as Int)
        } else if (13 == variableId) {
            variable as CompetencyItem?
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets bit 3, so the next pass recomputes only the tints. It then announces property 81 and
     * schedules a rebind.
     */
    override fun setPage(currentIndex: Int) {
        pageIndex = currentIndex
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(81)
        requestRebind()
    }

    /**
     * Setting bit 2 makes the next pass register the new view model's flows and recompute the text
     * and visibilities.
     */
    override fun bindState(pageState: CompetencyChecklistViewModel?) {
        this.pageState = pageState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(90)
        requestRebind()
    }

    companion object {
        /**
         * Views 5 to 10 are found by id. Slots 7 and 10 are mapped but never handed to the
         * superclass.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.guidelineLeft, 5)
            put(R.id.guidelineRight, 6)
            put(R.id.frameLayoutRecyclerView, 7)
            put(R.id.competencyDetailsProgressBar, 8)
            put(R.id.competencyDetailsViewPager, 9)
            put(R.id.navigationBottomBar, 10)
        }
    }
}

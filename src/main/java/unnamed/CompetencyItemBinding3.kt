/*
 * Data-binding implementation for a competency card that shows a title, a completed/total count
 * and a progress bar. Each setter records which input changed as a bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the same lock and writes only
 * the views whose inputs changed. Variable id 14 routes to the competency and 81 to the position.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.Competency
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter

class CompetencyItemBinding3 private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : CompetencyItemBinding(bindingComponent, root, bindings[2] as TextView, bindings[1] as AppCompatTextView) {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
    )

    /**
     * Bit 0x1 marks a competency change, 0x2 a position change and 0x4 a full rebind. The init
     * block replaces the starting value with 0x4 through invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val progress: LinearProgressIndicator

    init {
        countView.setTag(null)
        (bindings[0] as MaterialCardView).setTag(null)
        progress = bindings[3] as LinearProgressIndicator
        progress.setTag(null)
        titleView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun setCompetency(competency: Competency?) {
        this.competency = competency
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(14)
        requestRebind()
    }

    override fun setPosition(position: Int) {
        this.position = position
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(81)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (14 == variableId) {
            setCompetency(variable as Competency?)
        } else {
            // Any other id returns false, which tells the caller this binding does not own that
            // variable.
            if (81 != variableId) {
                return false
            }
            setPosition(variable as Int)
        }
        return true
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so no change is ever handled here.
     */
    public override fun onFieldChange(
        localFieldId: Int, fieldId: Int, `object`: Any?
    ): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during binding sets fresh
            // bits that schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val competency = this.competency
        var indicatorColor = this.position
        var countTxt: String? = null
        var titleTxt: String?
        var percentComplete: Int
        var competencyCompleted: Boolean
        if (dirtyFlags and 0x7L != 0L) {
            if (dirtyFlags and 0x5L != 0L) {
                var count = 0
                var completedCompetencyItemCount = 0
                if (competency != null) {
                    count = competency.totalCompetencyItems
                    titleTxt = competency.title
                    completedCompetencyItemCount = competency.completedCompetencyItems
                } else {
                    titleTxt = null
                }
                // For example, 3 of 5 items completed formats current_count with 3 and 5, while a
                // null competency formats 0 and 0 and leaves the title null.
                countTxt = countView.resources.getString(
                    R.string.current_count, completedCompetencyItemCount, count
                )
            } else {
                titleTxt = null
            }
            percentComplete = competency?.percentComplete ?: 0
            // Only exactly 100 counts as complete, and a null competency yields 0, so it is never
            // complete.
            competencyCompleted = percentComplete == 100
            // Marks which indicator color branch applies
            dirtyFlags = dirtyFlags or if (competencyCompleted) 0x10L else 0x8L
        } else {
            titleTxt = null
            percentComplete = 0
            competencyCompleted = false
        }
        if (dirtyFlags and 0x7L != 0L) {
            if (competencyCompleted) {
                indicatorColor = progress.context.getColor(R.color.green_progress)
            }
        } else {
            indicatorColor = 0
        }
        // Text and progress are written only on competency or full-rebind passes; a position-only
        // change leaves them untouched.
        if (dirtyFlags and 0x5L != 0L) {
            TextViewBindingAdapter.setText(countView, countTxt)
            progress.setProgress(percentComplete)
            TextViewBindingAdapter.setText(titleView, titleTxt)
        }
        if (dirtyFlags and 0x7L != 0L) {
            progress.setIndicatorColor(indicatorColor)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.imageView4, 4)
        }
    }
}

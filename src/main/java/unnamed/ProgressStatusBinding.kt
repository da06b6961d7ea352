/*
 * Data binding for a progress card that pushes a progress value, a percent label and an indicator
 * color into its views. Each setter stores its value, marks a dirty bit under the object lock,
 * notifies the property id and requests a rebind. executeBindings then takes and clears the bits
 * and updates only the views whose inputs changed. The bits are 0x1 for progress, 0x2 for percent
 * text, 0x4 for color and 0x8 for invalidate-all.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.zalnovik.learning.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import androidx.databinding.DataBindingComponent

class ProgressStatusBinding(bindingComponent: DataBindingComponent?, root: View?, dividerLineViewHorizontal: View?, dividerLineViewVertical: View?, dueDateLabel: TextView?, dueDateValue: AppCompatTextView?, progressIndicator: LinearProgressIndicator?, statusValue: TextView?) : ProgressStatusBindingBase(bindingComponent, root, dividerLineViewHorizontal, dividerLineViewVertical, dueDateLabel, dueDateValue, progressIndicator, statusValue) {
    var mDirtyFlags: Long = 0

    override fun setProgress(progress: Int) {
        mProgress = progress
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(52)
        requestRebind()
    }

    override fun setPercentText(percentText: String?) {
        mPercentText = percentText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(53)
        requestRebind()
    }

    override fun setProgressColor(progressColor: Int) {
        mProgressColor = progressColor
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(81)
        requestRebind()
    }

    /**
     * The masks are 0xd (progress, color or all), 0xa (text or all) and 0x9 (progress or all).
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Clearing the flags inside the lock means a setter that runs during binding sets
            // fresh bits and gets a later rebind, so its change is not lost.
            mDirtyFlags = 0
        }
        val progress: Int = mProgress
        val percentText: String? = mPercentText
        var progressColor: Int = mProgressColor
        var indicatorColor = 0
        var progressComplete = false
        if (dirtyFlags and 0xd != 0L) {
            progressComplete = progress == 100
            // No mask tested below includes the 0x10 or 0x20 bits.
            dirtyFlags = dirtyFlags or if (progressComplete) 0x20L else 0x10L
        }
        var percentLabelPercentLabelResourcesGetStringPercentText: String? = null
        if (dirtyFlags and 0xa != 0L) {
            percentLabelPercentLabelResourcesGetStringPercentText = percentLabel.resources.getString(R.string.res_percentage, percentText)
        }
        if (dirtyFlags and 0xd != 0L) {
            if (progressComplete) {
                // A finished bar overrides the given color. For example, progress 100 with any
                // color shows green_progress, while 99 shows the color that was set.
                progressColor = progressIndicator.context.getColor(R.color.green_progress)
            }
            indicatorColor = progressColor
        }
        if (dirtyFlags and 0xa != 0L) {
            TextViewBindingAdapter.setText(percentLabel, percentLabelPercentLabelResourcesGetStringPercentText)
        }
        if (dirtyFlags and 0x9 != 0L) {
            progressIndicator.setProgress(progress)
        }
        if (dirtyFlags and 0xd != 0L) {
            progressIndicator.setIndicatorColor(indicatorColor)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) { return true } }
        return false
    }

    override fun invalidateAll() {
        // This replaces any other bits with 0x8, which each mask contains, so every view is
        // rebound.
        synchronized(this) { mDirtyFlags = 0x8 }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean = true
        // The ids match the ones the setters notify. A value of the wrong type fails the cast, and
        // an unknown id returns false.
        if (52 == variableId) {
            setProgress(variable as Int)
        } else if (53 == variableId) {
            setPercentText(variable as String?)
        } else if (81 == variableId) {
            setProgressColor(variable as Int)
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Filled once when the companion object is initialized. It associates each listed view
            // id with an index from 3 to 9.
            sViewsWithIds.put(R.id.statusLabel, 3)
            sViewsWithIds.put(R.id.statusValue, 4)
            sViewsWithIds.put(R.id.dueDateLabel, 5)
            sViewsWithIds.put(R.id.dueDateValue, 6)
            sViewsWithIds.put(R.id.dividerLineViewVertical, 7)
            sViewsWithIds.put(R.id.dividerLineViewHorizontal, 8)
            sViewsWithIds.put(R.id.progressTitle, 9)
        }
    }
}

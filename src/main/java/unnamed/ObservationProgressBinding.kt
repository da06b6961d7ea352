/*
 * Pushes three variables (progress, percentage text and progress color) into an observation
 * progress card. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the object's lock and updates only the
 * views whose inputs changed. Bit 1 is progress, 2 is percentage, 4 is color, and 8 marks
 * everything after invalidateAll.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.zalnovik.learning.R
import com.zalnovik.learning.ui.ObservationSyncStatusView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import androidx.databinding.DataBindingComponent

class ObservationProgressBinding(
        bindingComponent: DataBindingComponent,
        root: View,
        dueDateLabel: TextView,
        dueDateValue: AppCompatTextView,
        progressIndicator: CircularProgressIndicator,
        materialCardView: MaterialCardView,
        observationSyncStatusView: ObservationSyncStatusView,
        observationSyncTextView: TextView,
        observationTitleView: AppCompatTextView,
        percentageText: TextView
) : ObservationProgressBindingBase(
    bindingComponent,
    root,
    dueDateLabel,
    dueDateValue,
    progressIndicator,
    materialCardView,
    observationSyncStatusView,
    observationSyncTextView,
    observationTitleView,
    percentageText
) {
    /**
     * Pending-change bits, read and reset only inside synchronized(this), so a setter on another
     * thread cannot lose its bit.
     */
    var dirtyFlags: Long = 0L

    companion object {
        /**
         * Maps layout view ids to their binding indexes and is filled once, when the companion
         * initializes.
         */
        val viewsWithIds = SparseIntArray()

        init {
            viewsWithIds.put(R.id.materialCardView, 3)
            viewsWithIds.put(R.id.observationTitleView, 4)
            viewsWithIds.put(R.id.observationProgressParentView, 5)
            viewsWithIds.put(R.id.barrier, 6)
            viewsWithIds.put(R.id.statusLabel, 7)
            viewsWithIds.put(R.id.statusValue, 8)
            viewsWithIds.put(R.id.dueDateLabel, 9)
            viewsWithIds.put(R.id.dueDateValue, 10)
            viewsWithIds.put(R.id.observationSyncItemView, 11)
            viewsWithIds.put(R.id.observationSyncStatusView, 12)
            viewsWithIds.put(R.id.observationSyncTextView, 13)
        }
    }

    override fun executeBindings() {
        var flags: Long
        // Reading and clearing happen together, so a setter that runs after this block marks a
        // fresh rebind instead of being dropped.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val progressValue = mProgress
        val percentText = mPercentage
        var tintColor = mProgressColor
        // 0xd is bits 1, 4 and 8, so completion is recomputed when progress, color or everything
        // changed.
        val progressDirty = flags and 0xdL
        var indicatorColor = 0
        val isComplete: Boolean
        if (progressDirty != 0L) {
            // For example, progress 100 makes isComplete true, while 99 keeps the supplied color.
            isComplete = progressValue == 100
            flags = flags or if (isComplete) 32L else 16L
        } else {
            isComplete = false
        }
        // 0xa is bits 2 and 8, so the label is rebuilt only when the percentage changed or
        // everything was invalidated.
        val percentDirty = flags and 0xaL
        val percentLabel = if (percentDirty != 0L)
            // Formats the percentage text through the res_percentage string resource.
            percentageView.resources.getString(R.string.res_percentage, percentText)
        else
            null
        val colorDirty = flags and 0xdL
        if (colorDirty != 0L) {
            // A finished progress replaces the supplied color with the green resource color.
            if (isComplete) {
                tintColor = progressIndicator.context.getColor(R.color.green_progress)
            }
            indicatorColor = tintColor
        }
        if (percentDirty != 0L) {
            TextViewBindings.setText(percentageView, percentLabel)
        }
        // Bits 1 and 8: progress is written when it changed or on a full invalidation.
        if ((flags and 9L) != 0L) {
            progressIndicator.progress = progressValue
        }
        if (colorDirty != 0L) {
            progressIndicator.setIndicatorColor(indicatorColor)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including the full-invalidation bit, means a rebind is pending.
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, because bit 8 alone already makes every dirty test in
            // executeBindings true.
            dirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * No observable fields are bound, so field changes never trigger a rebind here.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Ids 52, 53 and 81 select progress, percentage and color. Any other id returns false to
        // report it was not handled. Progress and color are cast to Int, so a null value for them
        // throws.
        if (52 == variableId) {
            setProgress(value as Int)
        } else if (53 == variableId) {
            setPercentage(value as String?)
        } else {
            if (81 != variableId) {
                return false
            }
            setProgressColor(value as Int)
        }
        return true
    }

    override fun setProgress(progress: Int) {
        // The value is stored before the dirty bit is set, so the rebind that follows reads the
        // new value.
        mProgress = progress
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(52)
        requestRebind()
    }

    override fun setPercentage(percentage: String?) {
        mPercentage = percentage
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(53)
        requestRebind()
    }

    override fun setProgressColor(progressColor: Int) {
        mProgressColor = progressColor
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(81)
        requestRebind()
    }
}

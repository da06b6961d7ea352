/*
 * Data-binding class for an observation sync list item that pushes three variables (progress, a
 * percent label and an accent color) onto a percent text view and a circular progress indicator.
 * Each setter stores its value, ORs a dirty bit under the instance lock, reports a property change
 * and requests a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose inputs changed. invalidateAll sets a separate bit that forces every update.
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

class ObservationSyncItemBinding(
    bindingComponent: DataBindingComponent,
    root: View,
    dueDateLabel: TextView,
    dueDateValue: AppCompatTextView,
    indicator: CircularProgressIndicator,
    materialCardView: MaterialCardView,
    observationSyncStatusView: ObservationSyncStatusView,
    observationSyncTextView: TextView,
    observationTitleView: AppCompatTextView,
    statusLabel: TextView,
) : ViewDataBindingBase2(
    bindingComponent,
    root,
    dueDateLabel,
    dueDateValue,
    indicator,
    materialCardView,
    observationSyncStatusView,
    observationSyncTextView,
    observationTitleView,
    statusLabel
) {
    /**
     * Pending-change bits: 0x1 progress, 0x2 percent label, 0x4 accent color, 0x8 full
     * invalidation; every write happens inside synchronized(this).
     */
    var dirtyFlags: Long = 0L

    public override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x8 alone matches every mask in executeBindings, so
            // all views are rebound.
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    public override fun executeBindings() {
        var flags: Long = 0L
        // Snapshot and clear under the lock, so a setter that runs during the rebind sets a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        var color: Int = 0
        val progress: Int = mProgress
        val percentText: String? = mPercentLabel
        var accentColor: Int = mAccentColor
        var percentageText: String? = null
        // 0xd covers progress, accent color and invalidation, since the drawn color depends on
        // both progress and accent; e.g. setProgress alone leaves flags 0x1, and 0x1 and 0xd is
        // nonzero.
        val colorDirty: Long = 0xdL and flags
        // A finished (100%) item is drawn in green instead of the accent color
        val completed: Boolean = if (colorDirty != 0L) {
            progress == 0x64
        } else {
            false
        }
        if (colorDirty != 0L) {
            if (completed) {
                flags = flags or 0x20L
            } else {
                flags = flags or 0x10L
            }
        }
        // 0xa covers only the percent label and invalidation, so a progress change alone does not
        // reformat the text.
        val percentDirty: Long = 0xaL and flags
        if (percentDirty != 0L) {
            // The label is formatted through the res_percentage string resource rather than shown
            // raw.
            percentageText = percentView.getResources().getString(
                R.string.res_percentage,
                percentText
            )
        }
        if (colorDirty != 0L) {
            if (completed) {
                // Example: progress 100 gives the green_progress color whatever the accent;
                // progress 99 keeps mAccentColor.
                accentColor = progressIndicator.getContext().getColor(R.color.green_progress)
            }
            color = accentColor
        }
        if (percentDirty != 0L) {
            TextBinder.setText(percentView, percentageText)
        }
        // Mask 9 is the progress bit plus invalidation, so label or color changes alone leave the
        // progress value untouched.
        if ((flags and 9L) != 0L) {
            progressIndicator.setProgress(progress)
        }
        if (colorDirty != 0L) {
            progressIndicator.setIndicatorColor(color)
        }
    }

    /**
     * Maps binding variable ids 52, 53 and 81 (0x34, 0x35, 0x51) to their setters, the same ids
     * each setter reports through notifyPropertyChanged; any other id returns false. The casts
     * throw on a value of the wrong type, and a null progress or accent color fails the Int cast.
     */
    public override fun setVariable(variableId: Int, value: Any?): Boolean {
        var handled: Boolean = false
        if (0x34 != variableId) {
            if (0x35 != variableId) {
                if (0x51 != variableId) {
                    return false
                }
                setAccentColor(value as Int)
                handled = true
            } else {
                setPercentLabel(value as String?)
                handled = true
            }
        } else {
            setProgress(value as Int)
            handled = true
        }
        return handled
    }

    public override fun setProgress(progress: Int) {
        this.mProgress = progress
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(52)
        requestRebind()
    }

    public override fun setPercentLabel(percentLabel: String?) {
        this.mPercentLabel = percentLabel
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(53)
        requestRebind()
    }

    public override fun setAccentColor(accentColor: Int) {
        this.mAccentColor = accentColor
        synchronized(this) {
            this.dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(81)
        requestRebind()
    }

    /**
     * No observable fields are bound, so field changes never cause a rebind.
     */
    public override fun onFieldChange(variableId: Int, index: Int, value: Any?): Boolean {
        return false
    }

    companion object {
        /**
         * Static table from layout view ids to binding indexes 3 through 13, filled once when the
         * companion object initializes.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.materialCardView, 0x3)
            sViewsWithIds.put(R.id.observationTitleView, 0x4)
            sViewsWithIds.put(R.id.observationProgressParentView, 0x5)
            sViewsWithIds.put(R.id.barrier, 0x6)
            sViewsWithIds.put(R.id.statusLabel, 0x7)
            sViewsWithIds.put(R.id.statusValue, 0x8)
            sViewsWithIds.put(R.id.dueDateLabel, 0x9)
            sViewsWithIds.put(R.id.dueDateValue, 0xa)
            sViewsWithIds.put(R.id.observationSyncItemView, 0xb)
            sViewsWithIds.put(R.id.observationSyncStatusView, 0xc)
            sViewsWithIds.put(R.id.observationSyncTextView, 0xd)
        }
    }
}

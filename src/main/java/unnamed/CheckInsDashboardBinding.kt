/*
 * Binds a check-ins dashboard layout. Views found by id are placed in a 73-slot array, and the
 * primary constructor hands chosen slots, by index and cast, to DashboardBinding. The one bound
 * variable, a tint color with id 81, arrives through setTintColor or q and is stored in mTintColor
 * along with a dirty bit. b later takes and clears the dirty bits under the lock and applies the
 * color as a filter on imageView. h marks the binding for a full pass, and init runs h once so
 * that the first b applies the starting tint.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.zalnovik.learning.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * Each cast must match the view type at that slot, or construction throws ClassCastException. A
 * slot with no view passes null, because every cast is nullable.
 */
class CheckInsDashboardBinding private constructor(
    bindingComponent: Sh0?,
    view: View,
    bindings: Array<Any?>
) : DashboardBinding(
    bindingComponent,
    view,
    bindings[71] as MaterialButton?,
    bindings[45] as MaterialButton?,
    bindings[18] as MaterialButton?,
    bindings[41] as MaterialButton?,
    bindings[21] as MaterialButton?,
    bindings[36] as MaterialButton?,
    bindings[4] as Toolbar?,
    bindings[8] as ConstraintLayout?,
    bindings[50] as ConstraintLayout?,
    bindings[46] as ConstraintLayout?,
    bindings[66] as ConstraintLayout?,
    bindings[19] as ConstraintLayout?,
    bindings[32] as ConstraintLayout?,
    bindings[37] as ConstraintLayout?,
    bindings[53] as MaterialCardView?,
    bindings[52] as MaterialCardView?,
    bindings[2] as Guideline?,
    bindings[3] as Guideline?,
    bindings[22] as AppCompatImageView?,
    bindings[23] as AppCompatImageView?,
    bindings[24] as AppCompatImageView?,
    bindings[25] as AppCompatImageView?,
    bindings[26] as AppCompatImageView?,
    bindings[9] as AppCompatImageView?,
    bindings[12] as AppCompatImageView?,
    bindings[15] as AppCompatImageView?,
    bindings[70] as ConstraintLayout?,
    bindings[5] as NestedScrollView?,
    bindings[51] as MaterialCardView?,
    bindings[72] as ProgressBar?,
    bindings[42] as RecyclerView?,
    bindings[33] as TextView?,
    bindings[1] as ImageView?,
    bindings[55] as View?,
    bindings[57] as View?,
    bindings[27] as AppCompatTextView?,
    bindings[28] as AppCompatTextView?,
    bindings[29] as AppCompatTextView?,
    bindings[30] as AppCompatTextView?,
    bindings[31] as AppCompatTextView?,
    bindings[11] as AppCompatTextView?,
    bindings[14] as AppCompatTextView?,
    bindings[17] as AppCompatTextView?,
    bindings[61] as AppCompatTextView?,
    bindings[64] as AppCompatTextView?,
    bindings[60] as AppCompatTextView?,
    bindings[63] as AppCompatTextView?,
    bindings[6] as AppCompatTextView?,
    bindings[7] as AppCompatTextView?,
    bindings[44] as AppCompatTextView?,
    bindings[49] as AppCompatTextView?,
    bindings[48] as AppCompatTextView?,
    bindings[39] as AppCompatTextView?,
    bindings[59] as AppCompatTextView?,
    bindings[62] as AppCompatTextView?,
    bindings[20] as AppCompatTextView?,
    bindings[10] as AppCompatTextView?,
    bindings[13] as AppCompatTextView?,
    bindings[16] as AppCompatTextView?,
    bindings[35] as AppCompatTextView?
) {

    // Bit 0x1 marks a changed tint color, and bit 0x2 marks a full pass requested by h. The
    // starting value -1 sets every bit until the h call in init replaces it with 2. All reads and
    // writes happen under this binding's monitor.
    @JvmField
    var mDirtyFlags: Long = -1L

    // The slot array comes from vA3.j with a count of 73 and the id-to-slot map. The primary
    // constructor reads indexes up to 72, so the array must hold at least 73 entries.
    constructor(bindingComponent: Sh0?, view: View) : this(
        bindingComponent, view, vA3.j(bindingComponent, view, 73, null, sViewsWithIds)
    )

    // Slot 0 is the root, and the cast requires it to be a non-null ConstraintLayout. h runs last,
    // after p(view), so the binding starts out marked dirty.
    init {
        (bindings[0] as ConstraintLayout).tag = null
        imageView.tag = null
        p(view)
        h()
    }

    // The flags are read and zeroed in one locked block, so a setTintColor that arrives after the
    // swap sets its bit again for the next pass instead of being lost. For example, after
    // setTintColor the flags are 0x1, and 0x1 and 0x3 is nonzero, so the filter is applied. After
    // h the flags are 0x2, which also passes. With 0, nothing is touched.
    override fun b() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val tintColor = mTintColor
        if (dirtyFlags and 0x3L != 0L) {
            imageView.setColorFilter(tintColor)
        }
    }

    // Returns true while any bit is set, that is, until b has taken the pending changes.
    override fun f(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    // This overwrites the flags instead of OR-ing into them, so a pending 0x1 is dropped. That
    // loses nothing, because 0x2 on its own already makes b reapply the tint.
    override fun h() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        m()
    }

    // No observed fields are wired up here, so every change notification is reported as unhandled.
    override fun k(localFieldId: Int, fieldId: Int, sender: Any?): Boolean {
        return false
    }

    // Returns true only for id 81, so the caller can tell which variables this layout accepts. The
    // cast throws for a null or non-Int value.
    override fun q(variableId: Int, variable: Any?): Boolean {
        // 81 is the id of the tint color variable
        when (variableId) {
            81 -> {
                setTintColor(variable as Int)
                return true
            }
        }
        return false
    }

    // The value is stored before the dirty bit is set, so a b that sees the bit also reads the new
    // color. Observers are then notified under id 81 before m runs.
    override fun setTintColor(tintColor: Int) {
        mTintColor = tintColor
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(81)
        kotlin.run { m() }
    }

    // Maps each layout view id to its slot in the bindings array. Slots 0 and 1 have no entry
    // here: init reads slot 0 as the root, and the primary constructor reads slot 1 as an
    // ImageView.
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Slots 2 to 72 are assigned in ascending order, section by section: guides and
            // toolbar, first-time steps, recent check-ins, shared with me, upcoming meetings,
            // follow-ups, the no-data view, the bottom bar and the progress bar.
            sViewsWithIds.put(R.id.guidelineLeft, 2)
            sViewsWithIds.put(R.id.guidelineRight, 3)
            sViewsWithIds.put(R.id.checkinsDashboardToolbar, 4)
            sViewsWithIds.put(R.id.nestedScrollView, 5)
            // Slots 6 to 18 hold the first-time experience section, where each of the three steps
            // has an image, a step label and a description.
            sViewsWithIds.put(R.id.textViewFirstStepName, 6)
            sViewsWithIds.put(R.id.textViewFirstStepTitle, 7)
            sViewsWithIds.put(R.id.constraintLayoutFirstTimeExperienceSteps, 8)
            sViewsWithIds.put(R.id.imageViewStep1, 9)
            sViewsWithIds.put(R.id.textViewStep1, 10)
            sViewsWithIds.put(R.id.textViewDescription1, 11)
            sViewsWithIds.put(R.id.imageViewStep2, 12)
            sViewsWithIds.put(R.id.textViewStep2, 13)
            sViewsWithIds.put(R.id.textViewDescription2, 14)
            sViewsWithIds.put(R.id.imageViewStep3, 15)
            sViewsWithIds.put(R.id.textViewStep3, 16)
            sViewsWithIds.put(R.id.textViewDescription3, 17)
            sViewsWithIds.put(R.id.buttonGetStarted, 18)
            // Recent check-ins occupy slots 19 to 31: five image views at 22 to 26 and five text
            // views at 27 to 31.
            sViewsWithIds.put(R.id.constraintLayoutRecentCheckIns, 19)
            sViewsWithIds.put(R.id.textViewRecentCheckIns, 20)
            sViewsWithIds.put(R.id.buttonRecentCheckInsViewAll, 21)
            sViewsWithIds.put(R.id.imageView1, 22)
            sViewsWithIds.put(R.id.imageView2, 23)
            sViewsWithIds.put(R.id.imageView3, 24)
            sViewsWithIds.put(R.id.imageView4, 25)
            sViewsWithIds.put(R.id.imageView5, 26)
            sViewsWithIds.put(R.id.textView1, 27)
            sViewsWithIds.put(R.id.textView2, 28)
            sViewsWithIds.put(R.id.textView3, 29)
            sViewsWithIds.put(R.id.textView4, 30)
            sViewsWithIds.put(R.id.textView5, 31)
            sViewsWithIds.put(R.id.constraintLayoutSharedWithMe, 32)
            sViewsWithIds.put(R.id.sharedWithMeCountText, 33)
            sViewsWithIds.put(R.id.nextIcon, 34)
            sViewsWithIds.put(R.id.textViewUpcomingMeetingTitle, 35)
            sViewsWithIds.put(R.id.buttonUpcomingMeetingViewAll, 36)
            sViewsWithIds.put(R.id.constraintLayoutUpcomingMeetingsEmpty, 37)
            sViewsWithIds.put(R.id.imageViewNoUpcomingMeetings, 38)
            sViewsWithIds.put(R.id.textViewNoUpcomingMeetingTitle, 39)
            sViewsWithIds.put(R.id.textViewNoUpcomingMeetingDescription, 40)
            sViewsWithIds.put(R.id.buttonGetStartedNewCheckIn, 41)
            sViewsWithIds.put(R.id.recyclerViewUpcomingMeetings, 42)
            sViewsWithIds.put(R.id.barrierUpcomingMeetings, 43)
            sViewsWithIds.put(R.id.textViewFollowUps, 44)
            sViewsWithIds.put(R.id.buttonFollowUpsViewAll, 45)
            sViewsWithIds.put(R.id.constraintLayoutFollowUpsEmpty, 46)
            sViewsWithIds.put(R.id.imageViewNoFollowUps, 47)
            sViewsWithIds.put(R.id.textViewNoFollowUpsTitle, 48)
            sViewsWithIds.put(R.id.textViewNoFollowUpsDescription, 49)
            sViewsWithIds.put(R.id.constraintLayoutFollowUps, 50)
            // Each of the three due cards (slots 51 to 53) has an image, a label and a value view,
            // and sp1 and sp2 sit at slots 55 and 57.
            sViewsWithIds.put(R.id.pastDueCard, 51)
            sViewsWithIds.put(R.id.dueSoonCard, 52)
            sViewsWithIds.put(R.id.dueLaterCard, 53)
            sViewsWithIds.put(R.id.imageViewPastDue, 54)
            sViewsWithIds.put(R.id.sp1, 55)
            sViewsWithIds.put(R.id.imageViewDueSoon, 56)
            sViewsWithIds.put(R.id.sp2, 57)
            sViewsWithIds.put(R.id.imageViewDueLater, 58)
            sViewsWithIds.put(R.id.textViewPastDue, 59)
            sViewsWithIds.put(R.id.textViewDueSoon, 60)
            sViewsWithIds.put(R.id.textViewDueLater, 61)
            sViewsWithIds.put(R.id.textViewPastDueValue, 62)
            sViewsWithIds.put(R.id.textViewDueSoonValue, 63)
            sViewsWithIds.put(R.id.textViewDueLaterValue, 64)
            sViewsWithIds.put(R.id.barrierFollowUps, 65)
            sViewsWithIds.put(R.id.constraintLayoutNoDataView, 66)
            sViewsWithIds.put(R.id.imageView, 67)
            sViewsWithIds.put(R.id.textViewTitle, 68)
            sViewsWithIds.put(R.id.textViewDescription, 69)
            sViewsWithIds.put(R.id.layoutBottom, 70)
            sViewsWithIds.put(R.id.buttonCreate, 71)
            sViewsWithIds.put(R.id.progressBar, 72)
        }
    }
}

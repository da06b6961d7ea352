/*
 * Binding for the learnings layout. mapBindings collects 31 view slots, and the primary
 * constructor passes the typed ones to AppBarBinding. Two int variables, topTint and tintColor,
 * each own a bit in rDirty: 1 and 2. Their setters store the value, set the bit under a lock and
 * request a rebind. executeBindings then takes and clears the bits and touches only the three
 * icons, applying a color filter for topTint and a background tint for tintColor. Bit 4, set by
 * invalidateAll, refreshes both.
 */
package unnamed

import android.content.res.ColorStateList
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovik.learning.R
import com.zalnovik.learning.common.LearningRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView

class LearningsBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : AppBarBinding(
    component,
    view,
    os[8] as AppBarLayout,
    os[11] as AppBarLayout,
    os[22] as LinearLayoutCompat,
    os[19] as MaterialCardView,
    os[20] as TextView,
    os[3] as ImageView,
    os[24] as TextView,
    os[23] as TextView,
    os[6] as Guideline,
    os[7] as Guideline,
    os[30] as LearningRecyclerView,
    os[29] as SwipeRefreshLayout,
    os[10] as Toolbar,
    os[14] as TextView,
    os[1] as ImageView,
    os[13] as MaterialCardView,
    os[16] as MaterialCardView,
    os[17] as TextView,
    os[2] as ImageView,
    os[27] as TextView,
    os[28] as ImageView,
) {
    /**
     * Pending-change bits: 1 is topTint, 2 is tintColor and 4 is everything. It starts at -1, so
     * every bit is set before the first bind.
     */
    private var rDirty: Long = -1

    /**
     * mapBindings walks the view tree into 31 slots and uses viewsWithIds to place the views that
     * have ids.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 31, null, viewsWithIds))

    /**
     * Clears the tags on the root container and the icons, binds the include at slot 5 if present,
     * registers this binding on the root, then schedules a full bind.
     */
    init {
        downloadsIcon.tag = null
        (os[0] as ConstraintLayout).tag = null
        (os[4] as LinearLayoutCompat).tag = null
        // A missing include leaves a null slot, which is skipped; the bound result is not kept.
        os[5]?.let { ItemSearchCourseresultsBinding.bind(it as View) }
        playlistIcon.tag = null
        savedIcon.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        var curDirty: Long = 0
        // Takes and zeroes the bits under the same lock as the setters. A change made during
        // binding therefore sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            curDirty = rDirty
            rDirty = 0
        }
        val stringTopTint: Int = topTint
        val stringTintColor: Int = tintColor
        // Both masks include bit 4. After setTopTint alone, dirty is 1: 1 and 5 gives 1 but 1 and
        // 6 gives 0, so only the color filters run.
        val lctt2: Long = curDirty and 5L
        val lctt3: Long = curDirty and 6L
        if (lctt3 != 0L) {
            // View.backgroundTintList needs API 21, so older devices skip the background tint.
            if ((Build.VERSION.SDK_INT >= 21)) {

                downloadsIcon.backgroundTintList = ColorStateList.valueOf(stringTintColor)
                playlistIcon.backgroundTintList = ColorStateList.valueOf(stringTintColor)
                savedIcon.backgroundTintList = ColorStateList.valueOf(stringTintColor)
            }
        }
        if (lctt2 != 0L) {
            downloadsIcon.setColorFilter(stringTopTint)
            playlistIcon.setColorFilter(stringTopTint)
            savedIcon.setColorFilter(stringTopTint)
        }
    }

    /**
     * Any set bit, including bit 4 from invalidateAll, means a bind is still pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (rDirty == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, because bit 4 alone already matches both masks in
            // executeBindings.
            rDirty = 4
        }
        requestRebind()
    }

    /**
     * No observable fields are bound, so field changes never mark this binding dirty.
     */
    override fun k(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        return false
    }

    /**
     * Ids 81 and 82 route to the two setters, and any other id returns false. A null or non-Int
     * value throws at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            81 -> {
                setTopTint(variable as Int)
            }
            82 -> {
                setTintColor(variable as Int)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * The field is stored before its bit is set, so the bind that clears the bit reads the new
     * value.
     */
    override fun setTopTint(topTint: Int) {
        this.topTint = topTint
        synchronized(this) {
            var curDirty: Long = rDirty
            curDirty = curDirty or 1L
            rDirty = curDirty
        }
        // Uses the same id, 81, that setVariable maps to this setter.
        notifyPropertyChanged(81)
        requestRebind()
    }

    /**
     * Same pattern as setTopTint, with bit 2 and id 82.
     */
    override fun setTintColor(tintColor: Int) {
        this.tintColor = tintColor
        synchronized(this) {
            var curDirty: Long = rDirty
            curDirty = curDirty or 2L
            rDirty = curDirty
        }
        notifyPropertyChanged(82)
        requestRebind()
    }

    companion object {
        @JvmField
        val viewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Lists only slots 6 to 30. Slots 0 to 5 are filled for views that have no entry here.
         */
        init {
            viewsWithIds.put(R.id.guidelineLeft, 6)
            viewsWithIds.put(R.id.guidelineRight, 7)
            viewsWithIds.put(R.id.appBar, 8)
            viewsWithIds.put(R.id.toolbarLayout, 9)
            viewsWithIds.put(R.id.learningsToolbar, 10)
            viewsWithIds.put(R.id.appBarLayout, 11)
            viewsWithIds.put(R.id.quickTilesContainer, 12)
            viewsWithIds.put(R.id.playlistTile, 13)
            viewsWithIds.put(R.id.playlistCount, 14)
            viewsWithIds.put(R.id.playlistTitle, 15)
            viewsWithIds.put(R.id.saveForLaterTile, 16)
            viewsWithIds.put(R.id.savedCount, 17)
            viewsWithIds.put(R.id.savedTitle, 18)
            viewsWithIds.put(R.id.downloadTile, 19)
            viewsWithIds.put(R.id.downloadsCount, 20)
            viewsWithIds.put(R.id.downloadsTitle, 21)
            viewsWithIds.put(R.id.contentFilterAction, 22)
            viewsWithIds.put(R.id.filterStatusTitle, 23)
            viewsWithIds.put(R.id.filterStatusCount, 24)
            viewsWithIds.put(R.id.filterStatusDownArrow, 25)
            viewsWithIds.put(R.id.sortingFilterAction, 26)
            viewsWithIds.put(R.id.sortingFilterTitle, 27)
            viewsWithIds.put(R.id.typeFilterTitle, 28)
            viewsWithIds.put(R.id.learningsSwipeRefreshView, 29)
            viewsWithIds.put(R.id.learningsRecyclerView, 30)
        }
    }
}

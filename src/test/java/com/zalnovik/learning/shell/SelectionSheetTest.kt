/*
 * Opens SelectionBottomSheetDialogFragment through graph_selection inside NavHostTestActivity,
 * presses its buttons and reads the fragment results it sets. open registers listeners for three
 * keys on the nav host's child fragment manager before idling the looper, so a result is caught
 * under whichever of those keys the sheet uses. One test covers single mode with a custom request
 * key. The other covers multiple mode through the select-all button.
 */
package com.zalnovik.learning.shell

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.widget.RadioButton
import androidx.core.os.bundleOf
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.SelectionBottomSheetDialogFragment
import com.zalnovik.learning.models.goals.SelectionModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The shared selection sheet (graphSelection) hands the picked items back to its caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectionSheetTest {

    /**
     * Maps each result key to the last bundle delivered under it; a key never set stays absent,
     * and the !! reads in the tests then fail.
     */
    private val results = HashMap<String, Bundle>()

    /**
     * The ids are not in numeric order, and as strings "10" sorts before "2". That lets the
     * multiple-pick test tell numeric ordering from text ordering.
     */
    private val items = SelectionModel(
        listOf(SelectionModel.Item("10", "Ten"), SelectionModel.Item("2", "Two"), SelectionModel.Item("7", "Seven"))
    )

    private fun open(args: Bundle): SelectionBottomSheetDialogFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), NavHostTestActivity::class.java)
            .putExtra(NavHostTestActivity.GRAPH, R.navigation.graph_selection)
            .putExtra(NavHostTestActivity.ARGS, args)
        val activity = Robolectric.buildActivity(NavHostTestActivity::class.java, intent).setup().get()
        // The listeners use the activity as lifecycle owner, so results are delivered once it is
        // started, which setup() has already done.
        for (key in listOf("pickedLevel", "SINGLE_SELECTED_ITEM", "MULTIPLE_SELECTED_ITEM")) {
            activity.host.childFragmentManager.setFragmentResultListener(key, activity) { k, b -> results[k] = b }
        }
        // Idling lets the navigation to the sheet commit, so it is in the fragment list; single()
        // fails if there is no sheet or more than one.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.host.childFragmentManager.fragments.filterIsInstance<SelectionBottomSheetDialogFragment>().single()
    }

    private fun done(sheet: SelectionBottomSheetDialogFragment) {
        sheet.binding!!.buttonDone.performClick()
        // Idling after the click lets result work posted to the main thread reach the listeners
        // before the test reads results.
        shadowOf(Looper.getMainLooper()).idle()
    }

    // One item picked goes back under the caller's request key with its request code.
    @Test
    fun singlePickGoesBackUnderTheCallersKey() {
        // additionalInfo 4 is expected back as REQUEST_CODE, and customRequestKey names the result
        // key the caller listens on.
        val sheet = open(bundleOf("selectionModel" to items, "themeColor" to Color.BLUE, "title" to "Level",
            "isSingleMode" to true, "additionalInfo" to 4, "customRequestKey" to "pickedLevel"))
        // Adapter position 2 is the third item, id "7" / "Seven"; the view holder exists only for
        // a laid-out row, and !! fails otherwise.
        val row = sheet.binding!!.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView
        row.findViewById<RadioButton>(R.id.radioButton).performClick()
        done(sheet)
        // In single mode the bundle arrives under the custom key pickedLevel, and the item is a
        // Parcelable inside it under SINGLE_SELECTED_ITEM.
        assertEquals(SelectionModel.Item("7", "Seven"), results["pickedLevel"]!!.getParcelable<SelectionModel.Item>("SINGLE_SELECTED_ITEM"))
        assertEquals(4, results["pickedLevel"]!!.getInt("REQUEST_CODE"))
    }

    // Rule: several items go back under MULTIPLE_SELECTED_ITEM, ordered by id as numbers ("2" before "10").
    @Test
    fun selectAllGoesBackOrderedById() {
        val sheet = open(bundleOf("selectionModel" to items, "themeColor" to Color.BLUE, "title" to "Levels",
            "isSingleMode" to false, "customRequestKey" to "pickedLevel"))
        sheet.binding!!.buttonSelectAll.performClick()
        done(sheet)
        // Although customRequestKey is pickedLevel, the multiple-pick bundle arrives under the
        // MULTIPLE_SELECTED_ITEM key, holding a SelectionModel under that same name.
        val picked = results["MULTIPLE_SELECTED_ITEM"]!!.getParcelable<SelectionModel>("MULTIPLE_SELECTED_ITEM")!!
        // Numeric order gives 2, 7, 10; text order would give 10, 2, 7 and fail here.
        assertEquals(listOf("2", "7", "10"), picked.items.map { it.id })
    }
}

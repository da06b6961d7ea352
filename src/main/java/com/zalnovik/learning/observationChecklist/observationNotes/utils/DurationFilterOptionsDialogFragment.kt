package com.zalnovik.learning.observationChecklist.observationNotes.utils

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.R
import unnamed.DurationFilterOptionsDialogArgs
import unnamed.ThemeColorCache

/**
 * The duration filter's options (the catalog search filters' Duration): one of the duration ranges
 * (R.array.search_filter_durations), titled with its arguments' dialogTitle; the chosen index goes back as the
 * fragment result their requestType names ([REQUEST_KEY] from the search filters).
 */
class DurationFilterOptionsDialogFragment : DialogFragment() {

    /** The theme's colours, the first tinting the selected option (ThemeValueProvider's kind 0); else the primary. */
    val colors: Lazy<Pair<Int, Int>> = lazy {
        ThemeColorCache.colors ?: requireContext().getColor(R.color.color_primary).let { it to it }
    }

    /** The options' view model factory (FactoryOrTopicCommentColorSupplier's kind 0): the fragment's own. */
    val viewModelFactory: ViewModelProvider.Factory get() = defaultViewModelProviderFactory

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val selected = requireArguments().getInt(KEY_SELECTED, 0)
        val args = DurationFilterOptionsDialogArgs.fromBundle(requireArguments())
        return AlertDialog.Builder(requireContext())
            .setTitle(args.dialogTitle)
            .setSingleChoiceItems(R.array.search_filter_durations, selected) { dialog, which ->
                setFragmentResult(args.requestType, bundleOf(KEY_SELECTED to which))
                dialog.dismiss()
            }
            .create()
    }

    companion object {
        const val REQUEST_KEY = "key_duration_more_options"
        const val KEY_SELECTED = "selected"

        /** The seconds bounds (min, max) of each duration option, in the order of R.array.search_filter_durations. */
        val BOUNDS: List<Pair<Int?, Int?>> = listOf(null to null, null to 900, 900 to 3600, 3600 to null)
    }
}

package unnamed

import android.content.Context
import com.zalnovik.learning.R

/**
 * Reads report titles from a string-array resource and pairs them by index with the reason codes.
 * When excludeSelected is set, the default reason and the title at the same index are dropped
 * together so the pairing stays aligned. It then replaces the view model's option pairs and
 * publishes the remaining titles; the titles array must be at least as long as the reasons list.
 */
class ReportOptionsLoader(
    private val context: Context,
    private val excludeSelected: Boolean,
    private val viewModel: SocialActionViewModel
) {
    fun load() {
        val arrayTitles = context.resources.getStringArray(R.array.reportOptionsArray).toList()
        val arrayReasons = FilterConstants.REPORT_REASONS.toMutableList()
        val arrayOptions = arrayTitles.toMutableList()

        val defaultIndex = arrayReasons.indexOf(FilterConstants.DEFAULT_REASON)
        if (excludeSelected && defaultIndex != -1) {
            arrayReasons.removeAt(defaultIndex)
            arrayOptions.removeAt(defaultIndex)
        }

        viewModel.reportOptions.clear()
        viewModel.reportOptions.addAll(
            arrayReasons.mapIndexed { index, reason -> reason to arrayOptions[index] }
        )
        viewModel.reportOptionTitles.value = arrayOptions
    }
}

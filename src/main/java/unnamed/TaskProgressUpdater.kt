/*
 * Returns a callback that parses a progress string and posts it to the view model formatted in
 * English. It then shows a label in the percent view or the value view, depending on showPercent.
 */
package unnamed

import com.zalnovik.learning.goals.TaskTargetFragment
import java.util.Locale

fun TaskTargetFragment.getProgressUpdater(
        decimalCount: Int
) = { progressStr: String ->
    val progressValue = parseFloatOrZero(progressStr)
    taskTargetViewModel.progressText.postValue(
        Pair(showPercent, formatFloatLocale(progressValue, decimalCount, Locale.ENGLISH))
    )

    val label = formatFloat(progressValue, decimalCount)
    if (showPercent)
        binding!!.percentView.text = label
    else
        binding!!.valueView.text = label
}

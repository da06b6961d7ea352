/*
 * Sends the chosen duration filter back through the activity's fragment manager as a fragment
 * result, then closes the dialog shortly afterwards.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.zalnovik.learning.models.TrainingFilterItem
import com.zalnovik.learning.search.modern.utils.DurationFilterOptionsDialogFragment

class DurationFilterResultListener(@JvmField val fragment: DurationFilterOptionsDialogFragment) : Callback {

  override fun onDurationSelected(data: Any) {
    // Throws ClassCastException if the callback receives anything other than a TrainingFilterItem.
    val item = data as TrainingFilterItem
    // Deliver the selected item as a fragment result
    fragment.activity?.supportFragmentManager?.setFragmentResult(
      fragment.args.requestType,
      Bundle().apply {
        putSerializable("key_duration_more_options", item)
      },
    )
    // Close the sheet
    Handler(Looper.getMainLooper()).postDelayed({
      fragment.dismiss()
    }, 100)
  }

}

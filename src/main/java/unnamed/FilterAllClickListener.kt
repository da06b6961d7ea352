/*
 * Click listener that sets the filter type to All; the cast throws if filterType is not a
 * MutableLiveData.
 */
package unnamed

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.zalnovik.learning.assessment.navbar.FilterView

class FilterAllClickListener(
    val filterView: FilterView
) : View.OnClickListener {
    override fun onClick(it: View?) {
        (filterView.filterType as MutableLiveData<FilterView.FilterType>).value = FilterView.FilterType.All
    }
}

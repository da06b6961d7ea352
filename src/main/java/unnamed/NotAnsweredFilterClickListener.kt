/*
 * Every click sets the filter view's filter type to NotAnswered. filterType must really be a
 * MutableLiveData, or the cast throws.
 */
package unnamed

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.zalnovik.learning.assessment.navbar.FilterView

class NotAnsweredFilterClickListener(
    private val filterView: FilterView
) : View.OnClickListener {
    override fun onClick(view: View) {
        (filterView.filterType as MutableLiveData<FilterView.FilterType>).value = FilterView.FilterType.NotAnswered
    }
}

/*
 * Applies a received value to a fragment chosen by kind. Kind 0 shows the value as a toast on the
 * detail fragment, and any other kind enables or disables the bottom sheet's save button.
 */
package unnamed

import com.zalnovik.learning.checkIns.personalNote.MarkdownBottomSheetFragment
import com.zalnovik.learning.lxp.detail.LXPDetailFragment

class ViewActionHandler(private val setter: androidx.fragment.app.f, private val kind: Int) :
    Function1<Any, Unit> {


    override fun invoke(value: Any) {

        when (kind){
            0-> {

                ToastHelper.showToast(0, setter as LXPDetailFragment, value as String)
            }
            else-> (setter as MarkdownBottomSheetFragment).binding.btnSave.setEnabled(value as Boolean)
        }
    }

}

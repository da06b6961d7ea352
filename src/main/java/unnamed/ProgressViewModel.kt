package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the activity's screens: whether one of them is launching work the user waits on (the goal comments tab
 * sets it while a comment is saved). Written from its caller, CommentsFragment.
 */
class ProgressViewModel : ViewModel() {
    val isLaunching = MutableLiveData<Boolean>()
}

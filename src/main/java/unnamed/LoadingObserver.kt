package unnamed

import android.view.View
import com.zalnovik.learning.main.MainActivity

class LoadingObserver(
    private val activity: MainActivity,
) : androidx.lifecycle.Observer<Boolean> {
    override fun onChanged(showLoaderOnTaskList: Boolean) {
        val forest = LogForestHolder.forest
        // The tag is set on the shared forest before every verbose log.
        forest.setTag("TEMPORARY")
        forest.v(
            "mainactivity show loading ---> $showLoaderOnTaskList",
        )
        // GONE rather than INVISIBLE, so the hidden loader takes no layout space.
        activity.binding.loadingView.visibility = if (showLoaderOnTaskList) View.VISIBLE else View.GONE
    }
}

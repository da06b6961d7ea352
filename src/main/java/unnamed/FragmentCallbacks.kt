/*
 * One class serves as three callbacks. Each callback casts obj to a different type, so only the
 * callback that matches obj's real type can run. The others throw ClassCastException.
 */
package unnamed

import timber.log.Timber

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalnovik.learning.lxp.detail.LXPDetailFragment
import com.zalnovik.learning.playlist.modern.PlaylistDetailsModernFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FragmentCallbacks(val obj: Any) : ActivityResultCallback<Uri?>, RequestResultListener, SwipeRefreshLayout.OnRefreshListener {
    public override fun onActivityResult(result: Uri?) {
        val activity = this.obj as MediaPicker2
        // A null result is ignored.
        if (result != null) {
            activity.processUris(listOf(result))
        }
    }

    public override fun onRefresh() {
        val fragment = this.obj as PlaylistDetailsModernFragment
        // The refresh runs in the fragment's lifecycleScope, so it is cancelled with that
        // lifecycle.
        fragment.lifecycleScope.launch(block = PlaylistRefreshBlock(fragment, null) as suspend CoroutineScope.() -> Unit)
    }

    public override fun onResult(requestKey: String, result: Bundle) {
        val fragment = this.obj as LXPDetailFragment
        val card = fragment.viewModel.state.value.smartCard
        Timber.v("TRIGGERED REFRESH for LXP Detail------------")
        // The code is null when there is no card or no language, and then null is passed to
        // reloadWithLanguage.
        val code = card?.language?.code
        fragment.reloadWithLanguage(code)
    }
}

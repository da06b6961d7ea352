/*
 * Handles a fragment result that carries a chosen period. It reads the GenericChooserBean and maps
 * its selectedPos to a language code from the smart card. It then starts a remote load for the
 * fragment's smart card id.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment
import com.zalnovik.learning.models.goals.GenericChooserBean
import kotlinx.coroutines.launch

class PeriodSelectionListener(
    val fragment: UnifiedLoDetailFragment,
) : RequestResultListener {
    override fun onResult(requestKey: String, result: Bundle) {
        if (result.containsKey("periodSelectedItem")) {
            // API 33 and later use the typed getParcelable. Older versions cast, and an object of
            // another type becomes null.
            val item =
                if (Build.VERSION.SDK_INT >= 33) {
                    result.getParcelable("periodSelectedItem", GenericChooserBean::class.java)
                } else {
                    result.getParcelable<Parcelable>("periodSelectedItem") as? GenericChooserBean
                }
            if (item != null) {
                val lastSelectedPos = item.selectedPos
                val fragment = fragment
                // The code is null if selectedPos, smartCard or the language list is null. An
                // index outside the list throws.
                val code =
                    lastSelectedPos?.let {
                        fragment
                            .detailViewModel
                            .smartCard
                            ?.supportedLanguageList
                            ?.get(it.toInt())
                            ?.code
                    }
                val viewModel = fragment.detailViewModel
                val smartCardId = fragment.navArgs.value.smartCardId
                // Launches even when code is null, in viewModelScope, so leaving the view model
                // cancels the load.
                viewModel.viewModelScope.launch(
                    block = RemoteLoadCoroutine(viewModel, smartCardId, code, null),
                )
            }
        }
    }
}

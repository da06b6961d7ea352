/*
 * Coroutine body that, inside LifecycleRepeat.repeatOnState with STARTED, collects the fragment's
 * smart-card state and reflects whether the card is locked. A locked card invalidates the toolbar
 * menu and shows the Compose overlay. An unlocked card hides the overlay. collectLatest cancels
 * handling of an older value once a newer one arrives.
 */
package unnamed

import timber.log.Timber

import android.view.View
import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class UnifiedEventDetailCollector(private val fragment: UnifiedEventDetailFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LifecycleRepeat.repeatOnState(fragment, LifecycleBase.State.STARTED) {
            fragment.record.smartCardState.collectLatest { smartCard ->
                val isLocked = SmartCardUtils.isLocked(smartCard)
                Timber.v("Unified Detail isLocked $isLocked")
                // A locked card refreshes the menu and shows the overlay
                if (isLocked) fragment.binding.toolbar.invalidateMenu()
                // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
                fragment.binding.composeOverlayView.visibility =
                    if (!isLocked) View.GONE else View.VISIBLE
            }
        }
    }

}

package unnamed

import android.view.View

/** The offline-sync status icon's tap while the observation is not in a failed sync: nothing to retry. */
class ObservationSyncNoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) = Unit
}

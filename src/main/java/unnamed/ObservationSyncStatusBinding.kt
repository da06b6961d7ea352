/*
 * Binds a merge layout. inflate adds the layout's views straight into parent, so parent becomes
 * the binding's root and both lookups search it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.zalnovik.learning.R

/**
 * Binding of observation_sync_status.xml (a merge: its views go into the offline-sync status view). Written from
 * its caller (ObservationSyncStatusView).
 */
class ObservationSyncStatusBinding private constructor(private val root: ViewGroup) : ViewBinding {
    @JvmField
    val syncIcon: ImageView = root.findViewById(R.id.syncIcon)

    @JvmField
    val indeterminateProgress: ProgressBar = root.findViewById(R.id.indeterminateProgress)

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ObservationSyncStatusBinding {
            // Given a non-null root and no attach flag, LayoutInflater attaches the inflated views
            // to parent, which a merge layout requires.
            inflater.inflate(R.layout.observation_sync_status, parent)
            return ObservationSyncStatusBinding(parent)
        }
    }
}

/*
 * On click, opens the QR code scanning destination with the session part bundled under the key
 * selectedIltSessionPart.
 */
package unnamed

import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.IltSessionPartDetails

class ScanQrClickListener(private val sessionPart: IltSessionPartDetails, private val holder: UserItemViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = BundleBuilder.createBundle("selectedIltSessionPart" to sessionPart)
        // When the item's context is the main activity, navigation uses that activity's navHost
        // controller; otherwise it uses the controller found from the item view.
        if (holder.itemView.context is MainActivity) {
            Navigation.findNavController(holder.itemView.context as MainActivity, R.id.navHost)
                .navigate(R.id.scanQRCodeFragment, bundle)
        } else {
            holder.itemView.findNavController().navigate(R.id.scanQRCodeFragment, bundle)
        }
    }
}

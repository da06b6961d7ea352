/*
 * Loads QR code bytes into the fragment's qrCodeImage with Glide, fit-centered, using the no-image
 * drawable as both placeholder and error image. Null or empty data, or a fragment without a
 * context, leaves the view unchanged.
 */
package unnamed

import androidx.lifecycle.Observer
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.zalnovik.learning.R
import com.zalnovik.learning.qrCode.UserQRCodeFragment

class QRCodeImageObserver(private val fragment: UserQRCodeFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A non-null value that is not a ByteArray throws ClassCastException here.
        value as ByteArray?
        val context = fragment.context
        if (context != null && value != null && value.isNotEmpty()) {
            // binding!! throws if the binding is null once a request has been built.
            fragment.viewModel.glide.loadBitmap(context, value)
                ?.apply(
                    RequestOptions()
                        .transform(FitCenter())
                        .error(R.drawable.approvee_icon_noimage)
                        .placeholder(R.drawable.approvee_icon_noimage)
                )
                ?.into(fragment.binding!!.qrCodeImage)
        }
    }
}

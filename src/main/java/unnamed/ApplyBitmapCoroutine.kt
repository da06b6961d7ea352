/*
 * Puts the bitmap held in a Ref into the holder's logo image, then cancels the context of the
 * given screen scope.
 */
package unnamed

import android.graphics.Bitmap
import android.widget.ImageView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

import kotlin.jvm.internal.Ref

private fun LoginBridgeViewHolder.applyBitmapCoroutine(
    logoType: Ref.ObjectRef<String?>,
    iconBitmap: Ref.ObjectRef<Bitmap?>,
    screenScope: CoroutineScope
) {
    // Only "web" logos are center-cropped; other types keep the view's current scale type.
    if (logoType.element == "web") {
        itemBinding.logoImage.scaleType = ImageView.ScaleType.CENTER_CROP
    }
    itemBinding.logoImage.setImageBitmap(iconBitmap.element)
    screenScope.coroutineContext.cancel()
}

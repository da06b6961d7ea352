/*
 * Builds an Rp2 picker request for a media type. The item cap is
 * MediaStore.getPickImagesMaxLimit() on API 33 and above, or on API 30 and above when s2.a() is at
 * least 2; otherwise it is Int.MAX_VALUE.
 */
package unnamed

import android.os.Build
import android.provider.MediaStore

object MediaPickerRequests {

    @Deprecated(
        "Superseded by PickVisualMediaRequest that takes an optional maxItems",
        level = DeprecationLevel.HIDDEN,
    )
    @JvmStatic
    fun createImagePickRequest(mediaType: t2.g): Rp2 {
        val maxItems = Build.VERSION.SDK_INT.let {
            if (it >= 33 || it >= 30 && s2.a() >= 2) MediaStore.getPickImagesMaxLimit()
            else Int.MAX_VALUE
        }
        val request = Rp2()
        request.a_4 = mediaType
        request.b_3 = maxItems
        request.c_3 = t2.b.a.a
        return request
    }
}

/*
 * Composable that shows a person's picture. With no photo URL it draws an initials avatar sized by
 * the isTablet resource. Otherwise it loads the photo through Coil with a circle crop, and shows
 * the same initials avatar while loading and on failure.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.BitmapPainter
import coil.compose.AsyncImage
import coil.transform.CircleCropTransformation
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import com.zalnovik.learning.R

@Composable
fun showBannerImage(
    modifier: Modifier,
    name: String?,
    lastName: String?,
    photoUrl: String?,
    coilImageLoader: AuthCookieRequestBuilder) {
    val context = LocalContext.current.resources
    val isTablet = context?.getBoolean(R.bool.isTablet) ?: false

    // Null and empty URLs both take the initials path and return early.
    if (photoUrl.isNullOrEmpty()) {
        val title = AvatarDrawables.createInitialsAvatar(name, lastName, isTablet).bitmap
        Image(
            title.asImageBitmap(),
            null,
            modifier
        )
        return
    }

    val context2 = LocalContext.current
    val imageRequest = coilImageLoader.buildImageRequest(
        context2,
        photoUrl
    )

    // When buildImageRequest returns null, nothing is drawn for a non-empty photo URL.
    if (imageRequest != null) {
        val initials = BitmapPainter(AvatarDrawables.createInitialsAvatar(name, lastName, isTablet).bitmap.asImageBitmap())
        imageRequest.transformations(CircleCropTransformation())

        AsyncImage(
            model = imageRequest.build(),
            contentDescription = null,
            modifier = modifier,
            placeholder = initials,
            error = initials
        )
    }
}

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import com.zalnovik.learning.R

/**
 * Shows the user's photo, or an initials avatar when no photo URL is given.
 */
@Composable
fun showBannerImage(
    modifier: Modifier,
    name: String?,
    lastName: String?,
    photoUrl: String?,
    coilImageLoader: CoilImageLoader) {
    val context = LocalContext.current.resources
    // Null resources are treated as a non-tablet layout.
    val isTablet = context?.getBoolean(R.bool.isTablet) ?: false

    // A null or empty URL skips the loader and draws the initials directly.
    if (photoUrl.isNullOrEmpty()) {
        val title = AvatarDrawableFactory.createInitialsAvatar(name, lastName, isTablet).bitmap
        IconComposable.drawLabeledBoxFor(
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

    // The initials avatar also stands in while loading and after a load error. When no request is
    // built, nothing is drawn.
    if (imageRequest != null) {
        imageRequest.placeholderFactory = ConstantImageFactory(
            ImageConversions.toImage(AvatarDrawableFactory.createInitialsAvatar(name, lastName, isTablet)), 0)
        imageRequest.errorFactory = ConstantImageFactory(
            ImageConversions.toImage(AvatarDrawableFactory.createInitialsAvatar(name, lastName, isTablet)), 0)
        ImageRequestExtensions.transformation(imageRequest, AvatarTransformation())

        IconComposable.drawLabeledBox(
            RequestPainters.rememberPainter(imageRequest.build()),
            null,
            modifier
        )
    }
}

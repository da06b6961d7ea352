package unnamed

import android.content.Context
import coil.request.CachePolicy
import coil.request.ImageRequest

// The image request the channel and user cards load their pictures with (cached in memory and on disk).
fun buildImageRequest(context: Context, url: Any?): ImageRequest.Builder =
    ImageRequest.Builder(context)
        .data(url)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)

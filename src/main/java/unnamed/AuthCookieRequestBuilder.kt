package unnamed

import android.app.Activity
import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import javax.inject.Inject
import coil.request.CachePolicy
import coil.request.ImageRequest

class AuthCookieRequestBuilder @Inject constructor(
  val authCookieManager: CookieStore
) {

  @Composable
  fun buildImageRequest(context: Context, url: String): ImageRequest.Builder? {
    // A destroyed or finishing activity gets null, so no image request is built for it.
    if (context is Activity && (context.isDestroyed || context.isFinishing)) {
      return null
    }
    // The auth cookie is read each time a request is built.
    // The request uses the composition's context. The context argument is only checked for
    // lifecycle state.
    val builder = ImageRequest.Builder(LocalContext.current)
      .data(url)
    return builder
      .memoryCachePolicy(CachePolicy.ENABLED)
      .diskCachePolicy(CachePolicy.ENABLED)
      .addHeader("Cookie", authCookieManager.authCookie.orEmpty())
  }
}

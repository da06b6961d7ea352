/*
 * A decoder for URIs with the "android.resource" scheme. handles checks the scheme. decode loads
 * the URI through resourceLoader, takes the Drawable from the returned FutureResource, and wraps
 * it with the bitmap pool and the requested width and height.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;

public final class ResourceUriDecoder implements ResourceDecoder {

  public final ResourceLoader resourceLoader;
  public final BitmapPool bitmapPool;

  public ResourceUriDecoder(ResourceLoader resourceLoader, BitmapPool bitmapPool) {
    this.resourceLoader = resourceLoader;
    this.bitmapPool = bitmapPool;
  }

  @Override
  public final LoadedResource decode(Object source, int width, int height, DecodeOptions options)
      throws IOException {
    Uri uri = (Uri) source;
    LoadedResource loadedResource = resourceLoader.load(uri, options);
    DrawableResult drawableResult;
    // A null load result gives a null decode result instead of an exception.
    if (loadedResource == null) {
      drawableResult = null;
    } else {
      // This cast requires the loader to return a FutureResource whose value is a Drawable.
      Drawable drawable = (Drawable) ((FutureResource) loadedResource).get();
      drawableResult = DrawableResources.create(bitmapPool, drawable, width, height);
    }

    return drawableResult;
  }

  @Override
  public final boolean handles(Object source, DecodeOptions options) throws IOException {
    Uri uri = (Uri) source;
    // With the constant first, a URI with no scheme yields false instead of throwing.
    return "android.resource".equals(uri.getScheme());
  }

}

/*
 * Model loader for media-store URIs that have no path segment exactly equal to "video".
 * buildLoadData accepts only requested sizes of at most 512 wide and 384 high. It returns a load
 * keyed by the URI, with a thumbnail metadata fetcher over the app's content resolver, and returns
 * null for any other size.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public final class ThumbnailUriLoader implements ModelDataLoader {

    public final Context appContext;

    public ThumbnailUriLoader(Context context) {
        // The application context is kept instead of the caller's context, so the loader outlives
        // no activity it was given.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        return SocialActionHelpers.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }

    @Override
    public final ModelDataLoader.LoadResult buildLoadData(Object model, int i, int i2, DecodeOptions decodeOptions) {
        Uri uri = (Uri) model;
        ModelDataLoader.LoadResult loadData = null;
        // Integer.MIN_VALUE in either dimension is rejected. For example, 512x384 passes, while
        // 513x100 or 100x385 returns null.
        if (i != Integer.MIN_VALUE && i2 != Integer.MIN_VALUE && i <= 512 && i2 <= 384) {
            UriKey key = new UriKey(uri);
            Object defaults = ThumbnailMetadataFetcher.ContentResolverHolder.defaults;
            Context context = this.appContext;
            ContentResolver contentResolver = context.getContentResolver();
            loadData = new ModelDataLoader.LoadResult<>(key, ThumbnailMetadataFetcher.create(context, uri, new ThumbnailMetadataFetcher.ContentResolverHolder(contentResolver)));
        }
        return loadData;
    }

    public static final class Factory2 implements ModelDataLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory2(Context context2) {
            this.context = context2;
        }

        @Override
        public final ModelDataLoader<Uri, InputStream> build(ModelRegistry multiModelLoaderFactory) {
            // Each call builds a new loader from the factory's context.
            return new ThumbnailUriLoader(this.context);
        }
    }

}

/*
 * Image-pipeline fetcher that returns an already-held Drawable as a fetch result whose data source
 * is always MEMORY. Vector drawables, platform or CompatVectorDrawable, are first drawn into a
 * Bitmap using the request's config, size and scale and wrapped in a BitmapDrawable. Other
 * drawables pass through unchanged. Factory2 builds one fetcher per Drawable.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import kotlin.coroutines.Continuation;

public final class DrawableFetcher implements ImageFetcher {
    public final Drawable drawable;
    public final ImageRequestOptions2 options;

    public DrawableFetcher(Drawable drawable, ImageRequestOptions2 options) {
        this.drawable = drawable;
        this.options = options;
    }

    @Override
    public final Object fetch(Continuation<? super ProgressState> $completion) {
        Bitmap.Config[] configs = BitmapConfigs.supported;
        Drawable drawable = this.drawable;
        boolean isVectorDrawable = drawable instanceof VectorDrawable || drawable instanceof CompatVectorDrawable;
        // Vector drawables are rasterized so the result can be cached
        if (isVectorDrawable) {
            ImageRequestOptions2 options = this.options;
            Bitmap.Config config = ColorKeys.bitmapConfig(options);
            // Exact precision and any other value pass false to toBitmap.
            boolean allowInexactSize = options.precision == MatchType.INEXACT;
            Bitmap bitmap = DrawableConversions.toBitmap(drawable, config, options.size, options.scale, allowInexactSize);
            // The request context's resources give the new BitmapDrawable its target density.
            Resources resources = options.context.getResources();
            drawable = new BitmapDrawable(resources, bitmap);
        }

        DrawableResult2 image = DrawableBridge.fromDrawable(drawable);
        CacheLevel dataSource = CacheLevel.MEMORY;
        // The second field is true exactly when a bitmap was rasterized above.
        return new ImageFetchResult2(image, isVectorDrawable, dataSource);
    }

    public static final class Factory2 implements ImageFetcher.Factory<Drawable> {
        @Override
        public final ImageFetcher create(Object data, ImageRequestOptions2 options, MemoryCacheService memoryCache) {
            // Throws ClassCastException if data is not a Drawable.
            Drawable drawable = (Drawable) data;
            return new DrawableFetcher(drawable, options);
        }
    }
}

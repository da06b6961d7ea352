/*
 * Converts between Android Drawables and the DrawableResult2 image type, and renders a
 * DrawableResult2 into a Bitmap. fromDrawable unwraps a BitmapDrawable into a BitmapHolder and
 * wraps any other drawable in a DrawableImage. toDrawable reverses this and adapts any other
 * implementation. toBitmap returns a held bitmap when it already matches the intrinsic size and
 * config, and otherwise draws into a new one.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableBridge {

    public static final Drawable toDrawable(DrawableResult2 impl, Resources res) {
        if (impl instanceof DrawableImage) {
            return ((DrawableImage)impl).drawable;
        }
        if (impl instanceof BitmapHolder) {
            return (Drawable)(new BitmapDrawable(res, ((BitmapHolder)impl).bitmap));
        }
        // Any other implementation is wrapped in an adapter drawable instead of being rasterized
        // here.
        return (Drawable)(new BitmapDrawableAdapter(impl));
    }

    public static final DrawableResult2 fromDrawable(Drawable drawable) {
        DrawableResult2 impl;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            impl = (DrawableResult2)(new BitmapHolder(bitmap));
        }
        else {
            impl = (DrawableResult2)(new DrawableImage(drawable));
        }

        return impl;
    }

    public static Bitmap toBitmap(DrawableResult2 this_toBitmap) {
        int w = this_toBitmap.intrinsicWidth();
        int h = this_toBitmap.intrinsicHeight();
        // A held bitmap keeps its own config; a null config, or any source that is not a
        // BitmapHolder, falls back to ARGB_8888.
        Bitmap.Config config = this_toBitmap instanceof BitmapHolder ? ((BitmapHolder)this_toBitmap).bitmap.getConfig() : null;
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }

        // Reuse needs an exact match: a 100x100 ARGB_8888 held bitmap asked for at 100x100 is
        // returned as is, with no copy.
        Bitmap bitmap = this_toBitmap instanceof BitmapHolder && ((BitmapHolder)this_toBitmap).bitmap.getWidth() == w && ((BitmapHolder)this_toBitmap).bitmap.getHeight() == h && ((BitmapHolder)this_toBitmap).bitmap.getConfig() == config ? ((BitmapHolder)this_toBitmap).bitmap : null;
        if (bitmap != null) {
            return bitmap;
        }
        else {
            bitmap = Bitmap.createBitmap(w, h, config);
            Canvas canvas = new Canvas(bitmap);
            this_toBitmap.drawTo(canvas);
            return bitmap;
        }
    }
}

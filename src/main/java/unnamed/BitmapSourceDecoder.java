/*
 * Decodes an ImageDecoder.Source into a Bitmap with the platform ImageDecoder and wraps it, with
 * this decoder's own pool, in a DrawableResult. decode casts its source and forwards to
 * decodeSource, and handles accepts any source that passes SourceChecks.check.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

public final class BitmapSourceDecoder implements ResourceDecoder {
    public final DecoderBitmapPool bitmapPool = new DecoderBitmapPool();

    @Override
    public final LoadedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        // Any source that is not an ImageDecoder.Source fails here with a ClassCastException.
        return decodeSource((ImageDecoder.Source) source, width, height, options);
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options) throws IOException {
        SourceChecks.check(source);
        return true;
    }

    public final DrawableResult decodeSource(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, new HeaderDecodedListener(width, height, options));
        // Level 2 is Log.VERBOSE, and the two size reads inside return values that are not kept.
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            bitmap.getWidth();
            bitmap.getHeight();
        }

        return new DrawableResult(this.bitmapPool, bitmap);
    }
}

/*
 * Writes a loaded Bitmap to a File. encode unwraps the bitmap and takes the compression format
 * from the options, or else from whether the bitmap has alpha. It reads the quality from the
 * options and compresses into a file stream, which is wrapped over the buffer pool when one is
 * given. The boolean result reports whether compressing and closing finished without an
 * IOException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final class BitmapFileEncoder implements ResourceFileEncoder {
    public static final OptionKey<Integer> COMPRESSION_QUALITY = OptionKey.create(90, "com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionQuality");
    /**
     * This key is built with null as its value, so unless the options set a format, encode falls
     * back to PNG for bitmaps with alpha and JPEG for the rest.
     */
    public static final OptionKey<Bitmap.CompressFormat> COMPRESSION_FORMAT = new OptionKey<>("com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionFormat", null, OptionKey.DEFAULT_UPDATER);
    public final BufferPool bufferPool;

    public BitmapFileEncoder(BufferPool bufferPool) {
        this.bufferPool = bufferPool;
    }

    @Override
    public final EncodingMode getEncodeStrategy(DecodeOptions decodeOptions) {
        return EncodingMode.TRANSFORMED;
    }

    @Override
    public final boolean encode(Object obj, File file, DecodeOptions decodeOptions) {
        Bitmap bitmap = (Bitmap) ((LoadedResource) obj).get();
        Bitmap.CompressFormat compressFormat = (Bitmap.CompressFormat) decodeOptions.get(COMPRESSION_FORMAT);
        if (compressFormat == null) {
            // PNG keeps transparency, while JPEG has no alpha channel.
            compressFormat = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        }
        bitmap.getWidth();
        bitmap.getHeight();
        int i = ElapsedTimer.precision;
        SystemClock.elapsedRealtimeNanos();
        // Bitmap.compress takes quality as a hint from 0 to 100, and lossless PNG ignores it.
        int quality = ((Integer) decodeOptions.get(COMPRESSION_QUALITY)).intValue();
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            BufferPool pool = this.bufferPool;
            // With no pool, the raw FileOutputStream is written directly.
            if (pool != null) {
                outputStream = new PooledOutputStream(outputStream, pool);
            }
            bitmap.compress(compressFormat, quality, outputStream);
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // A failed write is reported through the return value.
        } finally {
            // This runs on every path. If the FileOutputStream failed to open, outputStream is
            // still null and success stays false. An IOException thrown by close here is dropped.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (Log.isLoggable("BitmapEncoder", 2)) {
            Objects.toString(compressFormat);
            MainThread.getBitmapByteSize(bitmap);
            SystemClock.elapsedRealtimeNanos();
            Objects.toString(decodeOptions.get(COMPRESSION_FORMAT));
            bitmap.hasAlpha();
        }
        return success;
    }
}

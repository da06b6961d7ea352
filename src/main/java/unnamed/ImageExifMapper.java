/*
 * Turns an incoming capture packet into a processing packet and parses EXIF whenever the image is
 * JPEG. For a JPEG, the difference between the requested rotation and the EXIF rotation is folded
 * into the output size, crop rect and transform. Non-JPEG images, and every image when the device
 * has the rotation-option quirk, keep the request's crop, rotation and transform unchanged. A
 * failed EXIF read is rethrown as ParseException2.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ImageExifMapper {
    public final Object mapImageResult(Object input) throws ParseException2 {
        CaptureProcessingNode.InputPacket packet = (CaptureProcessingNode.InputPacket) input;
        androidx.camera.core.d image = packet.getImage();
        DrawPlan drawPlan = packet.getRequest();
        ExifData exif = null;
        if (ImageFormatUtil.isJpegFormat(image.c())) {
            try {
                ThreadLocal threadLocal = ExifData.threadLocal;
                ByteBuffer buffer = image.r()[0].getBuffer();
                ((Buffer) buffer).rewind();
                // Copies the whole first plane, from position zero up to its capacity, into an
                // array for the EXIF reader. The buffer is rewound again afterwards so later
                // readers of the image start at the beginning.
                byte[] bytes = new byte[buffer.capacity()];
                buffer.get(bytes);
                ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                exif = new ExifData(new ExifStreamReader(stream));
                ((Buffer) image.r()[0].getBuffer()).rewind();
            } catch (IOException e) {
                throw new ParseException2("Failed to extract EXIF data.", e);
            }
        }
        if (((ImageCaptureRotationOptionQuirk) DeviceQuirks.quirks.get(ImageCaptureRotationOptionQuirk.class)) != null) {
            SettingKey rotationOption = CaptureSettings.rotationOption;
        } else if (ImageFormatUtil.isJpegFormat(image.c())) {
            Preconditions2.checkNotNull(exif, "JPEG image must have exif.");
            Size size = new Size(image.f(), image.e());
            // This is the rotation still to apply after the EXIF rotation. For example, a request
            // of 90 with EXIF 90 gives 0 and keeps 640x480. A remainder that IntSupport.isSideways
            // accepts swaps the size to 480x640.
            int rotation = drawPlan.size - exif.getRotationDegrees();
            Size rotatedSize;
            if (IntSupport.isSideways(IntSupport.normalizeDegrees(rotation))) {
                rotatedSize = new Size(size.getHeight(), size.getWidth());
            } else {
                rotatedSize = size;
            }
            // The matrix maps the unrotated bounds onto the rotated ones. The request's crop rect
            // goes through it, is sorted so left and top stay below right and bottom after a
            // rotation flips them, and is rounded to whole pixels.
            Matrix matrix = IntSupport.rectToRectMatrix(new RectF(0, 0, size.getWidth(), size.getHeight()), new RectF(0, 0, rotatedSize.getWidth(), rotatedSize.getHeight()), rotation, false);
            RectF rectF = new RectF(drawPlan.bounds);
            matrix.mapRect(rectF);
            rectF.sort();
            Rect rect = new Rect();
            rectF.round(rect);
            int exifRotation = exif.getRotationDegrees();
            // The request's transform is extended by the same matrix so it matches the rotated
            // output, and the packet carries the EXIF rotation as its rotation.
            Matrix matrix2 = new Matrix(drawPlan.transform);
            matrix2.postConcat(matrix);
            // Uses an empty result when the image info carries no capture result.
            CaptureResultData captureResult = image.V() instanceof CaptureResultImageInfo ? ((CaptureResultImageInfo) image.V()).result : new CaptureResultData.Empty();
            image.c();
            return new ProcessingPacket<>(image, exif, image.c(), rotatedSize, rect, exifRotation, matrix2, captureResult);
        }
        Rect bounds = drawPlan.bounds;
        CaptureResultData captureResult = image.V() instanceof CaptureResultImageInfo ? ((CaptureResultImageInfo) image.V()).result : new CaptureResultData.Empty();
        int rotationDegrees = drawPlan.size;
        Matrix transform = drawPlan.transform;
        Size size = new Size(image.f(), image.e());
        if (ImageFormatUtil.isJpegFormat(image.c())) {
            Preconditions2.checkNotNull(exif, "JPEG image must have Exif.");
        }
        return new ProcessingPacket<>(image, exif, image.c(), size, bounds, rotationDegrees, transform, captureResult);
    }
}

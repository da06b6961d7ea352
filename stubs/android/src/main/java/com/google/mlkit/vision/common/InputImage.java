package com.google.mlkit.vision.common;

import android.graphics.ImageFormat;
import android.media.Image;
import java.nio.ByteBuffer;

/**
 * STAND-IN for com.google.mlkit:vision-common (not served by any registry): the image handed to a
 * detector, with the members the app calls. A camera frame (YUV_420_888) is kept as its luminance
 * (Y) plane, which is what a barcode detector reads.
 */
public class InputImage {
    private final byte[] luminance;
    private final int width;
    private final int height;
    private final int rotationDegrees;

    private InputImage(byte[] luminance, int width, int height, int rotationDegrees) {
        this.luminance = luminance;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException("Only YUV_420_888 is supported now");
        }
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane y = image.getPlanes()[0];
        ByteBuffer buffer = y.getBuffer().duplicate();
        byte[] data = new byte[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                data[row * width + col] = buffer.get(row * y.getRowStride() + col * y.getPixelStride());
            }
        }
        return new InputImage(data, width, height, rotationDegrees);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    /** The luminance plane, row by row (width x height bytes). Not in the real API: the detector stand-in reads it. */
    public byte[] getLuminance() {
        return luminance;
    }
}

package com.google.mlkit.vision.barcode.common;

/**
 * STAND-IN for com.google.mlkit:barcode-scanning (not served by any registry): a detected barcode with
 * the members the app calls.
 */
public class Barcode {
    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_ALL_FORMATS = 0;
    public static final int FORMAT_QR_CODE = 256;

    private final int format;
    private final String rawValue;

    public Barcode(int format, String rawValue) {
        this.format = format;
        this.rawValue = rawValue;
    }

    public int getFormat() {
        return format;
    }

    public String getRawValue() {
        return rawValue;
    }
}

package com.google.mlkit.vision.barcode;

/**
 * STAND-IN for com.google.mlkit:barcode-scanning (not served by any registry): the scanner's options
 * (the formats to look for), with the members the app calls.
 */
public class BarcodeScannerOptions {
    private final int formats;

    private BarcodeScannerOptions(int formats) {
        this.formats = formats;
    }

    /** The formats as a bit set of Barcode.FORMAT_* values; 0 = all formats. */
    public int getBarcodeFormats() {
        return formats;
    }

    public static class Builder {
        private int formats = 0;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            int all = format;
            for (int f : moreFormats) all |= f;
            formats = all;
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }
}

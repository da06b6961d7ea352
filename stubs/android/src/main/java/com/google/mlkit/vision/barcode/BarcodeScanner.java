package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import java.io.Closeable;
import java.util.List;

/**
 * STAND-IN for com.google.mlkit:barcode-scanning (not served by any registry): the scanner client,
 * with the members the app calls. An image without a barcode gives an empty list, as in the real one.
 */
public interface BarcodeScanner extends Closeable {
    Task<List<Barcode>> process(InputImage image);

    @Override
    void close();
}

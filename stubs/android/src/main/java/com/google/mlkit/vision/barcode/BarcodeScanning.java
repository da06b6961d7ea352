/*
 * Each process call returns at most one barcode, where ML Kit can report several per image, and it
 * never applies the image's rotation degrees. Any format set other than QR alone searches every
 * format.
 */
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for com.google.mlkit:barcode-scanning (not served by any registry): the entry point that
 * hands out a scanner. The scanner decodes for real, with ZXing (com.google.zxing:core), from the
 * image's luminance.
 */
public class BarcodeScanning {

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return getClient(new BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS).build());
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new ZxingScanner(options);
    }

    private static final class ZxingScanner implements BarcodeScanner {
        private final MultiFormatReader reader = new MultiFormatReader();

        ZxingScanner(BarcodeScannerOptions options) {
            boolean qrOnly = options.getBarcodeFormats() == Barcode.FORMAT_QR_CODE;
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            if (qrOnly) hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
            reader.setHints(hints);
        }

        @Override
        public Task<List<Barcode>> process(InputImage image) {
            List<Barcode> found = new ArrayList<>();
            try {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.getLuminance(),
                        image.getWidth(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
                Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                // Every format other than QR is reported as FORMAT_UNKNOWN instead of its own ML
                // Kit code.
                int format = result.getBarcodeFormat() == BarcodeFormat.QR_CODE ? Barcode.FORMAT_QR_CODE : Barcode.FORMAT_UNKNOWN;
                found.add(new Barcode(format, result.getText()));
            } catch (NotFoundException e) {
                // no barcode in the image: an empty list
            } catch (RuntimeException e) {
                return Tasks.forException(e);
            } finally {
                reader.reset();
            }
            return Tasks.forResult(found);
        }

        @Override
        public void close() {
        }
    }
}

/*
 * Turns an integer bit mask into scanner options and reports whether the barcode dynamite module
 * is present. The static tables map power-of-two format flags to dl4 and BarcodeCode constants,
 * and small integers to ValueType constants. buildOptions reads formatsByCode to turn a mask into
 * a format list and wraps it in an OptionsBuilder. isDynamiteAvailable keeps the module check's
 * result in moduleAvailable, so later calls reuse it. logLoadEvent only wraps a callback and
 * forwards it with a fixed load event.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class BarcodeScannerUtils {
    /**
     * Keyed by the same power-of-two flags as formatsByCode, plus -1 for the unknown format.
     */
    public static final SparseArray barcodeFormats;
    /**
     * Keyed by consecutive codes 0 to 12, where 0 is the unknown content type.
     */
    public static final SparseArray contentTypes;
    /**
     * Null until the first isDynamiteAvailable call, then the stored Boolean result.
     */
    public static final AtomicReference moduleAvailable;

    @SuppressLint("UseSparseArrays")
    public static final HashMap formatsByCode;

    public static lo4 buildOptions(ScannerOptionsInput input) {
        int formatMask = input.formatMask;
        FormatListBuilder formatList = new FormatListBuilder();
        HashMap formatMap = formatsByCode;
        addFormats: {
            // A zero mask means no filter: every value in formatsByCode is added.
            if (formatMask == 0) {
                Iterable values = (Collection) formatMap.values();
                if (values instanceof Collection) {
                    Collection collection = (Collection) values;
                    int size = formatList.size;
                    // Capacity is grown first so that the bulk copy below has room for every value
                    // after the existing entries.
                    formatList.ensureCapacity(collection.size() + size);
                    // Copy straight into the builder's array when the collection supports it
                    if (collection instanceof ArrayCopyableCollection) {
                        ArrayCopyableCollection copyable = (ArrayCopyableCollection) collection;
                        Object[] contents = formatList.contents;
                        // copyIntoArray receives the current size and the builder's array, and its
                        // return value becomes the new size. The per-value loop is then skipped.
                        formatList.size = copyable.copyIntoArray(formatList.size, contents);
                        break addFormats;
                    }
                }
                // Fallback that adds values one at a time when no bulk copy was made.
                for (Object value : values) {
                    formatList.add(value);
                }
            } else {
                for (Map.Entry mapEntry : (Set<Map.Entry>) formatMap.entrySet()) {
                    // A format is kept when its flag shares any bit with the mask. For example,
                    // mask 257 (256 | 1) keeps keys 1 and 256, which are CODE_128 and QR_CODE. A
                    // bit with no table entry, such as 8192, selects nothing. List order is
                    // whatever order the HashMap iterates in.
                    if ((((Integer) mapEntry.getKey()).intValue() & formatMask) != 0) {
                        formatList.add((BarcodeCode) mapEntry.getValue());
                    }
                }
            }
        }
        OptionsBuilder builder = new OptionsBuilder();
        builder.formats = formatList.build();
        return new lo4(builder);
    }

    public static void logLoadEvent(Jo4 scanner, ServiceCallback callback) {
        // The caller's callback is wrapped before it and the ON_DEVICE_BARCODE_LOAD event go to
        // scanner.b.
        DeferredServiceCallback deferredCallback = new DeferredServiceCallback(callback);
        ReportEvent event = ReportEvent.ON_DEVICE_BARCODE_LOAD;
        scanner.b(deferredCallback, event);
    }

    public static boolean isDynamiteAvailable() {
        AtomicReference ref = moduleAvailable;
        Object current = ref.get();
        // Once a result is stored, it is returned without querying the module again.
        if (current != null) {
            return ((Boolean) ref.get()).booleanValue();
        }
        LocalInstanceService service = LocalInstanceService.getInstance();
        Context context = service.getContext();
        ModuleDefaults defaults = ModuleConstants.defaults;
        int moduleVersion = DynamiteModule.a(context, "com.google.mlkit.dynamite.barcode");
        // A returned version above zero counts as available; zero or a negative value counts as
        // absent.
        boolean available = moduleVersion > 0;
        ref.set(Boolean.valueOf(available));
        return available;
    }

    static {
        barcodeFormats = new SparseArray<>();
        contentTypes = new SparseArray<>();
        moduleAvailable = new AtomicReference();
        // -1 is the only negative key; every other format key is a single bit from 1 to 4096.
        barcodeFormats.put(-1, dl4.FORMAT_UNKNOWN);
        barcodeFormats.put(1, dl4.FORMAT_CODE_128);
        barcodeFormats.put(2, dl4.FORMAT_CODE_39);
        barcodeFormats.put(4, dl4.FORMAT_CODE_93);
        barcodeFormats.put(8, dl4.FORMAT_CODABAR);
        barcodeFormats.put(16, dl4.FORMAT_DATA_MATRIX);
        barcodeFormats.put(32, dl4.FORMAT_EAN_13);
        barcodeFormats.put(64, dl4.FORMAT_EAN_8);
        barcodeFormats.put(128, dl4.FORMAT_ITF);
        barcodeFormats.put(256, dl4.FORMAT_QR_CODE);
        barcodeFormats.put(512, dl4.FORMAT_UPC_A);
        barcodeFormats.put(1024, dl4.FORMAT_UPC_E);
        barcodeFormats.put(2048, dl4.FORMAT_PDF417);
        barcodeFormats.put(4096, dl4.FORMAT_AZTEC);
        contentTypes.put(0, ValueType.TYPE_UNKNOWN);
        contentTypes.put(1, ValueType.TYPE_CONTACT_INFO);
        contentTypes.put(2, ValueType.TYPE_EMAIL);
        contentTypes.put(3, ValueType.TYPE_ISBN);
        contentTypes.put(4, ValueType.TYPE_PHONE);
        contentTypes.put(5, ValueType.TYPE_PRODUCT);
        contentTypes.put(6, ValueType.TYPE_SMS);
        contentTypes.put(7, ValueType.TYPE_TEXT);
        contentTypes.put(8, ValueType.TYPE_URL);
        contentTypes.put(9, ValueType.TYPE_WIFI);
        contentTypes.put(10, ValueType.TYPE_GEO);
        contentTypes.put(11, ValueType.TYPE_CALENDAR_EVENT);
        contentTypes.put(12, ValueType.TYPE_DRIVER_LICENSE);
        formatsByCode = new HashMap();
        formatsByCode.put(1, BarcodeCode.CODE_128);
        formatsByCode.put(2, BarcodeCode.CODE_39);
        formatsByCode.put(4, BarcodeCode.CODE_93);
        formatsByCode.put(8, BarcodeCode.CODABAR);
        formatsByCode.put(16, BarcodeCode.DATA_MATRIX);
        formatsByCode.put(32, BarcodeCode.EAN_13);
        formatsByCode.put(64, BarcodeCode.EAN_8);
        formatsByCode.put(128, BarcodeCode.ITF);
        formatsByCode.put(256, BarcodeCode.QR_CODE);
        formatsByCode.put(512, BarcodeCode.UPC_A);
        formatsByCode.put(1024, BarcodeCode.UPC_E);
        formatsByCode.put(2048, BarcodeCode.PDF417);
        formatsByCode.put(4096, BarcodeCode.AZTEC);
    }
}

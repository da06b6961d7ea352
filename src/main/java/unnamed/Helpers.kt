/*
 * Standalone helpers: building an on-device barcode detector from registry dependencies,
 * gzip-compressing a stream into a file, wrapping save and restore functions in a FunctionSaver,
 * and throwing IllegalArgumentException.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.GZIPOutputStream

fun getBarcodeScanner(options: ScannerOptions): OnDeviceBarcodeDetector {
    val dependencies = ComponentRegistry.getInstance()
    val obj = dependencies.get(BarcodeScannerDependency::class.java)
    // The detector and executor come from the registered BarcodeScannerDependency, and the feature
    // id depends on whether DynamiteModules reports availability.
    return OnDeviceBarcodeDetector(
        options,
        obj.detectors.get(options),
        obj.executors.provider.get(),
        FeatureIds.of(
            if (DynamiteModules.isDynamiteAvailable()) "barcode-scanning" else "play-services-mlkit-barcode-scanning"
        )
    )
}

@Throws(IOException::class)
fun gzipStreamToFile(stream: InputStream, file: File) {
    val buffer = ByteArray(8192)
    var gzipOut: GZIPOutputStream? = null
    try {
        gzipOut = GZIPOutputStream(FileOutputStream(file))
        while (true) {
            val bytesRead = stream.read(buffer)
            // InputStream.read returns -1 at end of stream, so both that and a zero-length read
            // end the copy.
            if (bytesRead <= 0) break
            gzipOut.write(buffer, 0, bytesRead)
        }
        // finish writes the gzip trailer; the finally block closes the stream even when reading or
        // writing throws.
        gzipOut.finish()
    } finally {
        StreamUtils.closeQuietly(gzipOut)
    }
}

fun listSaver(save: (Any?, Any?) -> Any?, restore: (Any) -> Any?): FunctionSaver {
    val saverFunction = ListSaveAdapter(save)
    val defaultSaver = SaverDefaults.defaultSaver
    return FunctionSaver(saverFunction, restore)
}

/**
 * Returns Nothing, so callers such as SwissHashSet's init can use it as a branch that ends
 * execution.
 */
fun throwIllegalArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}

/*
 * Detects and reads BMP data by handing sniff, read, seek and init to one
 * SignatureSampleExtractor, which is configured with the two-byte BM signature and the image/bmp
 * type. release holds no resources of its own.
 */
package unnamed;

import java.io.IOException;

/**
 * Extracts BMP image data.
 */
public final class BmpExtractor implements ContainerExtractor {

    /**
     * Holds all the parsing state, and each ContainerExtractor call is forwarded to it unchanged.
     */
    public final SignatureSampleExtractor bmpExtractor;

    /** Constructs an instance. */
    public BmpExtractor() {
        // 0x424D is the "BM" signature, two bytes long
        bmpExtractor = new SignatureSampleExtractor(
                0x424D,
                2,
                "image/bmp");
    }

    @Override
    public int read(ExtractorInputSource input, SeekPositionHolder seekPosition) throws IOException {
        return bmpExtractor.read(input, seekPosition);
    }

    @Override
    public boolean sniff(ExtractorInputSource input) throws IOException {
        return bmpExtractor.sniff(input);
    }

    @Override
    public void seek(long position, long timeUs) {
        bmpExtractor.seek(position, timeUs);
    }

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public void init(ExtractorSink output) {
        bmpExtractor.init(output);
    }
}

/*
 * Builds a CodecSet whose codecs are BuiltInCodec.INSTANCE followed by the shared defaultCodec.
 * Each holder gets its own CodecSet, but all holders share one ApiMimeTypeMapper.
 */
package unnamed;

import java.nio.charset.Charset;

public final class CodecHolder {
    public static final ApiMimeTypeMapper defaultCodec = new ApiMimeTypeMapper();
    public final CodecSet registry;

    public CodecHolder() {
        ValueCodec[] codecs = {BuiltInCodec.INSTANCE, defaultCodec};
        CodecSet codecSet =
                new CodecSet();
        codecSet.codecs = codecs;
        Charset charset = TextEncoding.CHARSET;
        this.registry = codecSet;
    }
}

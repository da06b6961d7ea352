/*
 * Interface extending MessageProvider that declares writing to an OutputSink.Encoder and reading
 * the serialized size, tag count and tags builder.
 */
package unnamed;

import java.io.IOException;

public interface ProtoMessageOrBuilder extends MessageProvider {
    void writeTo(OutputSink.Encoder output) throws IOException;

    ByteArrayView getSerializedSize();

    int getTagCount();

    GeneratedMessageLite.BaseBuilder getTagsBuilder();
}

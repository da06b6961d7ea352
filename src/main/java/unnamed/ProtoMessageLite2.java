/*
 * A message that gives its descriptor and byte size, writes itself to a sink and makes builders.
 */
package unnamed;

import java.io.IOException;

public interface ProtoMessageLite2 extends ResultSource {
    MessageTypes.MessageDescriptor getDescriptor();

    int getSerializedSize();

    void writeTo(CodedOutput.Sink output) throws IOException;

    ProtoLite.ProtoBuilder newBuilderForType();
}

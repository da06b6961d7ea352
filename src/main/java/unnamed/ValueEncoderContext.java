/*
 * A one-shot ValueWriter that writes a single value into the parent ProtobufWriter under
 * fieldValue, passing flag along. Strings go through writeObject, and booleans become int32 1 or
 * 0.
 */
package unnamed;

import java.io.IOException;

public final class ValueEncoderContext implements ValueWriter {
    /**
     * Set by the first write and never cleared in this class, so any second write of either kind
     * throws EncodingException.
     */
    public boolean valueEncoded = false;
    /**
     * Starts null and is passed straight to the parent, so it has to be assigned before a write.
     */
    public FieldDescriptor fieldValue;
    public boolean flag = false;
    public final ProtobufWriter parent;

    public ValueEncoderContext(ProtobufWriter parent) {
        this.parent = parent;
    }

    @Override // unnamed.ValueWriter
    public final ValueWriter writeString(String value) throws IOException {
        if (!this.valueEncoded) {
            this.valueEncoded = true;
            this.parent.writeObject(this.fieldValue, value, this.flag);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override // unnamed.ValueWriter
    public final ValueWriter writeBoolean(boolean value) throws IOException {
        if (!this.valueEncoded) {
            this.valueEncoded = true;
            this.parent.writeInt32(this.fieldValue, value ? 1 : 0, this.flag);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
}

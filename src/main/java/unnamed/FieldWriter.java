/*
 * Maps typed protobuf field writes onto a ProtoOutput.Writer, choosing the wire encoding per type:
 * plain varints, zigzag varints for the signed kinds, fixed 32 or 64-bit words, or
 * length-delimited and group framing for nested messages. The constructor registers this instance
 * as the writer's fieldWriter, so child schemas write back through it. Every method takes the
 * field number first except writeFloatField, which takes the value first.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

public final class FieldWriter implements FieldWriterApi {
    public final ProtoOutput.Writer output;

    public FieldWriter(ProtoOutput.Writer output) {
        Charset utf8 = Charsets.UTF8;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.output = output;
        // This back-reference is what writeMessageField and writeGroupField hand to child schemas;
        // a writer given to a second FieldWriter keeps only the last one.
        output.fieldWriter = this;
    }

    public final void writeSInt64Field(int i, long value) throws IOException {
        // ZigZag mapping keeps small negatives short: 0→0, -1→1, 1→2, -2→3; e.g. -2 gives
        // (-4)^(-1) = 3, the arithmetic shift spreading the sign bit.
        output.writeInt64(i, (value << 1) ^ (value >> 63));
    }

    public final void writeSInt32Field(int i, int value) throws IOException {
        // Same zigzag on 32 bits; e.g. -3 gives (-6)^(-1) = 5.
        output.writeVarint32(i, (value << 1) ^ (value >> 31));
    }

    public final void writeUInt64Field(int i, long value) throws IOException {
        // Unsigned and signed 64-bit values share one path because their bit patterns are
        // identical.
        output.writeInt64(i, value);
    }

    public final void writeUInt32Field(int i, int value) throws IOException {
        output.writeVarint32(i, value);
    }

    public final void writeInt64Field(int i, long value) throws IOException {
        output.writeInt64(i, value);
    }

    public final void writeInt32Field(int i, int value) throws IOException {
        output.writeInt32(i, value);
    }

    public final void writeFixed64Field(int i, long value) throws IOException {
        output.writeFixed64(i, value);
    }

    public final void writeFixed32Field(int i, int value) throws IOException {
        output.writeFixed32(i, value);
    }

    /**
     * Raw bits keep NaN payloads as they are instead of collapsing them to one canonical NaN.
     */
    public final void writeFloatField(float floatValue, int i) throws IOException {
        output.writeFixed32(i, Float.floatToRawIntBits(floatValue));
    }

    public final void writeDoubleField(int i, double value) throws IOException {
        output.writeFixed64(i, Double.doubleToRawLongBits(value));
    }

    public final void writeSFixed64Field(int i, long value) throws IOException {
        output.writeFixed64(i, value);
    }

    public final void writeSFixed32Field(int i, int value) throws IOException {
        output.writeFixed32(i, value);
    }

    public final void writeBoolField(int i, boolean value) throws IOException {
        output.writeBool(i, value);
    }

    public final void writeEnumField(int i, int value) throws IOException {
        output.writeInt32(i, value);
    }

    public final void writeBytesField(int i, ByteString value) throws IOException {
        output.writeBytes(i, value);
    }

    public final void writeMessageField(int i, Object value, MessageSchema childSchema) throws IOException {
        ProtoMessage message = (ProtoMessage) value;
        ProtoOutput.Writer writer = output;
        // Wire type 2 frames the message as tag, byte length, body; the size must equal what
        // childSchema.writeTo emits or readers misplace every following field.
        writer.writeTag(i, 2);
        writer.writeRawVarint32(((SizedMessage) message).getSerializedSize(childSchema));
        childSchema.writeTo(message, writer.fieldWriter);
    }

    public final void writeGroupField(int i, Object value, MessageSchema childSchema) throws IOException {
        ProtoMessage message = (ProtoMessage) value;
        ProtoOutput.Writer writer = output;
        // Groups carry no length: wire type 3 opens and wire type 4 with the same field number
        // closes the nested fields.
        writer.writeTag(i, 3);
        childSchema.writeTo(message, writer.fieldWriter);
        writer.writeTag(i, 4);
    }
}

/*
 * Adapts a CodedWriter to the field-level ProtoWriterContract, turning each typed write into the
 * wire call for that field. Double and float go out as raw fixed-width bits, signed ints as ZigZag
 * varints, nested messages as a tag plus a length, and groups between a start tag and an end tag.
 * The constructor sets itself as the writer's wrapper, and nested schemas write through that
 * wrapper, so a whole message tree passes through this one object. List elements are written as
 * one field each, not packed.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

public final class ProtoWriter implements ProtoWriterContract {
    public final CodedWriter writer;

    public ProtoWriter(CodedWriter codedWriter) {
        Charset charset = WireEncoding.CHARSET;
        this.writer = codedWriter;
        // This must be set before any nested write, because writeGroup and writeMessage hand
        // codedWriter.wrapper to the schema.
        codedWriter.wrapper = this;
    }

    public final void writeBytesList(int fieldNumber, List list) throws IOException {
        // Each element becomes its own length-delimited field with the same number; an empty list
        // writes nothing.
        for (int index = 0; index < list.size(); index++) {
            ByteString3 byteString = (ByteString3) list.get(index);
            CodedWriter codedWriter = this.writer;
            codedWriter.writeBytes(fieldNumber, byteString);
        }
    }

    @Override // unnamed.ProtoWriterContract
    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        CodedWriter codedWriter = this.writer;
        codedWriter.writeBool(fieldNumber, value);
    }

    @Override // unnamed.ProtoWriterContract
    public final void writeBytes(int fieldNumber, ByteString3 byteString) throws IOException {
        this.writer.writeBytes(fieldNumber, byteString);
    }

    @Override // unnamed.ProtoWriterContract
    public final void writeDouble(int fieldNumber, double value) throws IOException {
        CodedWriter codedWriter = this.writer;
        // Uses the raw bits, so NaN payloads are written as they are rather than folded into a
        // single canonical NaN.
        codedWriter.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    @Override // unnamed.ProtoWriterContract
    public final void writeEnum(int fieldNumber, int value) throws IOException {
        CodedWriter codedWriter = this.writer;
        codedWriter.writeInt32(fieldNumber, value);
    }

    @Override // unnamed.ProtoWriterContract
    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        CodedWriter codedWriter = this.writer;
        codedWriter.writeFixed32(fieldNumber, value);
    }

    @Override // unnamed.ProtoWriterContract
    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        CodedWriter codedWriter = this.writer;
        codedWriter.writeFixed64(fieldNumber, value);
    }

    @Override // unnamed.ProtoWriterContract
    public final void writeFloat(float value, int fieldNumber) throws IOException {
        CodedWriter codedWriter = this.writer;
        // Unlike the other methods, this takes the value first and the field number second, and
        // callers must keep that order.
        codedWriter.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    @Override // unnamed.ProtoWriterContract
    public final void writeGroup(int fieldNumber, Object message, MessageSchema schema) throws IOException {
        MessageLite messageLite = (MessageLite) message;
        CodedWriter codedWriter = this.writer;
        // Wire type 3 opens the group and wire type 4 closes it under the same field number; the
        // body sits between the two tags with no length prefix.
        codedWriter.writeTag(fieldNumber, 3);
        schema.writeTo(messageLite, codedWriter.wrapper);
        codedWriter.writeTag(fieldNumber, 4);
    }

    @Override // unnamed.ProtoWriterContract
    public final void writeInt32(int fieldNumber, int value) throws IOException {
        CodedWriter codedWriter = this.writer;
        codedWriter.writeInt32(fieldNumber, value);
    }

    @Override // unnamed.ProtoWriterContract
    public final void writeInt64(int fieldNumber, long value) throws IOException {
        // int64 and uint64 share the same varint bytes, so the unsigned call serves both; e.g. -1
        // becomes the ten-byte varint of the all-ones value.
        CodedWriter codedWriter = this.writer;
        codedWriter.writeUInt64(fieldNumber, value);
    }

    @Override // unnamed.ProtoWriterContract
    public final void writeMessage(int fieldNumber, Object message, MessageSchema schema) throws IOException {
        MessageLite messageLite = (MessageLite) message;
        CodedWriter codedWriter = this.writer;
        // The tag is the field number shifted left 3, ORed with wire type 2 (length-delimited);
        // e.g. field 5 gives 42. The size is computed with the same schema before the body is
        // written, so the prefix matches the bytes that follow.
        codedWriter.writeUInt32NoTag((fieldNumber << 3) | 2);
        codedWriter.writeUInt32NoTag(((AbstractProtoMessage) messageLite).getSerializedSize(schema));
        schema.writeTo(messageLite, codedWriter.wrapper);
    }

    @Override // unnamed.ProtoWriterContract
    public final void writeMessageSetItem(int fieldNumber, Object value) throws IOException {
        // A message-set item is a group on field 1, whose tags are 1 << 3 | 3 = 11 and 1 << 3 | 4
        // = 12. Inside it the type id goes as field 2 and the payload as field 3, here written
        // directly as bytes.
        if (value instanceof ByteString3) {
            ByteString3 byteString = (ByteString3) value;
            this.writer.writeUInt32NoTag(11);
            writeInt32(2, fieldNumber);
            CodedWriter codedWriter = this.writer;
            codedWriter.writeBytes(3, byteString);
            codedWriter.writeUInt32NoTag(12);
            return;
        }
        MessageLite messageLite = (MessageLite) value;
        this.writer.writeUInt32NoTag(11);
        writeInt32(2, fieldNumber);
        CodedWriter codedWriter2 = this.writer;
        // 3 << 3 | 2 = 26 is the length-delimited tag for field 3, written by hand; then comes the
        // message's own size and writeTo, with no schema involved.
        codedWriter2.writeUInt32NoTag(26);
        codedWriter2.writeUInt32NoTag(messageLite.getSerializedSize());
        messageLite.writeTo(codedWriter2);
        codedWriter2.writeUInt32NoTag(12);
    }

    @Override // unnamed.ProtoWriterContract
    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        CodedWriter codedWriter = this.writer;
        // sfixed32 takes the same four little-endian bytes as fixed32, so the same call serves
        // both; the same holds for the 64-bit pair below.
        codedWriter.writeFixed32(fieldNumber, value);
    }

    @Override // unnamed.ProtoWriterContract
    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        CodedWriter codedWriter = this.writer;
        codedWriter.writeFixed64(fieldNumber, value);
    }

    @Override // unnamed.ProtoWriterContract
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        CodedWriter codedWriter = this.writer;
        // ZigZag encoding
        int encoded = (value >> 31) ^ (value + value);
        // E.g. -1 becomes 1, 1 becomes 2 and -2 becomes 3, so small negative numbers stay short as
        // varints.
        codedWriter.writeUInt32(fieldNumber, encoded);
    }

    @Override // unnamed.ProtoWriterContract
    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        CodedWriter codedWriter = this.writer;
        // ZigZag encoding
        long encoded = (value >> 63) ^ (value + value);
        // The same mapping in 64 bits, with the shift by 63 spreading the sign bit; e.g.
        // Long.MIN_VALUE maps to the all-ones value.
        codedWriter.writeUInt64(fieldNumber, encoded);
    }

    @Override // unnamed.ProtoWriterContract
    public final void writeStringList(int fieldNumber, List list) throws IOException {
        // A TypedList may hold both String and ByteString3 elements, each written with its own
        // call. Any other list must hold only Strings, or the cast throws ClassCastException.
        boolean isTyped = list instanceof TypedList;
        int index = 0;
        CodedWriter codedWriter = this.writer;
        if (isTyped) {
            TypedList typedList = (TypedList) list;
            while (index < list.size()) {
                Object raw = typedList.get(index);
                if (raw instanceof String) {
                    String text = (String) raw;
                    codedWriter.writeString(fieldNumber, text);
                } else {
                    ByteString3 byteString = (ByteString3) raw;
                    codedWriter.writeBytes(fieldNumber, byteString);
                }
                index++;
            }
            return;
        }
        while (index < list.size()) {
            String str = (String) list.get(index);
            codedWriter.writeString(fieldNumber, str);
            index++;
        }
    }

    @Override // unnamed.ProtoWriterContract
    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        CodedWriter codedWriter = this.writer;
        codedWriter.writeUInt32(fieldNumber, value);
    }

    @Override // unnamed.ProtoWriterContract
    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        CodedWriter codedWriter = this.writer;
        codedWriter.writeUInt64(fieldNumber, value);
    }
}

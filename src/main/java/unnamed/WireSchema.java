/*
 * Abstract handler for protobuf-style unknown fields. parseField reads one tagged field and routes
 * it by wire type to a write method that subclasses implement. The other abstract members create,
 * finish, merge, size and serialize the field set.
 */
package unnamed;

import java.io.IOException;

public abstract class WireSchema<T, B> {
    public abstract void writeFixed32Field(int fieldNumber, int value, Object target);

    public abstract void writeFixed64Field(int fieldNumber, long value, Object target);

    public abstract void writeGroup(int fieldNumber, Object target, Object groupValue);

    public abstract void writeBytesField(B target, int fieldNumber, ByteString2 value);

    public abstract void writeVarintField(int fieldNumber, long value, Object target);

    public abstract UnknownFieldSet2 toBuilder(Object target);

    public abstract UnknownFieldSet2 toImmutable(Object target);

    public abstract int computeSize(T target);

    public abstract int computeSizeLite(T target);

    public abstract void makeImmutable(Object target);

    public abstract UnknownFieldSet2 newMergedMessage(Object variant, Object defaultInstance);

    public final boolean parseField(Object builder, FieldReader input) throws IOException {
        int tag = input.tag;
        // A tag packs the field number above three wire-type bits, so tag 26 gives field 3 with
        // wire type 2.
        int fieldNumber = tag >>> 3;

        // The low three bits of the tag hold the wire type.
        switch (tag & 7) {
            case 0:
                input.requireWireType(0);
                writeVarintField(fieldNumber, input.stream.readInt64(), builder);
                return true;
            case 1:
                input.requireWireType(1);
                writeFixed64Field(fieldNumber, input.stream.readFixed64(), builder);
                return true;
            case 2:
                // Length-delimited values are read whole as bytes and stored under the field
                // number.
                ByteString2 value = input.readBytes();
                writeBytesField((B) builder, fieldNumber, value);
                return true;
            case 3:
                // A start-group field collects its nested fields into a fresh builder through
                // recursive calls, until an end-group tag makes parseField return false.
                UnknownFieldSet2 subBuilder = newMessage();
                // The expected end tag is the same field number with wire type 4, so field 3
                // expects 28.
                int endTag = fieldNumber << 3 | 4;
                while (input.readFieldNumber() != Integer.MAX_VALUE
                        && parseField(subBuilder, input)) {
                }
                // Any tag other than the matching end-group tag left after the loop fails parsing.
                if (endTag != input.tag) {
                    throw new ProtocolParseException(
                            "Protocol message end-group tag did not match expected tag.");
                }
                writeGroup(fieldNumber, builder, finishBuilder(subBuilder));
                return true;
            case 4:
                // End-group returns false, which stops the enclosing group's loop.
                return false;
            case 5:
                input.requireWireType(5);
                writeFixed32Field(fieldNumber, input.stream.readFixed32(), builder);
                return true;
            default:
                throw ProtocolParseException.invalidWireType();
        }
    }

    public abstract UnknownFieldSet2 newMessage();

    public abstract void setUnknownFields(Object builder, B unknownFields);

    public abstract void mergeFrom(Object builder, T message);

    public abstract UnknownFieldSet2 finishBuilder(Object subBuilder);

    public abstract void writeTo(T message, FieldWriter writer) throws IOException;

    public abstract void writeToUnsafe(T message, FieldWriter writer) throws IOException;
}

/*
 * Serializes objects into protobuf wire format on a swappable output stream. writeObject picks an
 * encoding from the value's runtime type: built-in kinds first, then exact-class encoders, then
 * enums, then the fallback encoder. Every field starts with a varint tag, which is the field
 * number shifted left three bits plus the wire type. The boolean flag (z or prefixByte) asks for
 * default values (zero, empty or zero-length) to be omitted. Nested messages are measured before
 * they are written, so each encoder runs twice per message.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufWriter implements ObjectEncoderContext {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * One context object is reused for every value-encoder call, and writeObject resets its state
     * before each use.
     */
    public final ValueEncoderContext fieldWriter;
    public final FallbackEncoder fallbackEncoder;
    /**
     * Both maps are keyed by exact runtime class. The first holds message encoders written as
     * nested fields; the second holds value encoders that write through fieldWriter.
     */
    public final HashMap valueEncoders;
    public final HashMap valueEncoders2;
    public static final FieldDescriptor keyDescriptor;
    public static final FieldDescriptor valueDescriptor;
    public static final MapEntryEncoder nullFieldHelper;
    /**
     * writeNested swaps this for a byte counter while measuring, so every writer must go through
     * this field rather than hold the stream.
     */
    public OutputStream output;

    public ProtobufWriter(ByteArrayOutputStream outputStream, HashMap hashMap, HashMap hashMap2, FallbackEncoder fallback) {
        final ProtobufWriter writer = this;
        ValueEncoderContext context = new ValueEncoderContext(writer);
        this.fieldWriter = context;
        this.output = outputStream;
        this.valueEncoders = hashMap;
        this.valueEncoders2 = hashMap2;
        this.fallbackEncoder = fallback;
    }

    /**
     * Reads the tag from the field's ProtobufField property. A field without one throws
     * EncodingException, as the writers below also do when they reach a tag.
     */
    public static int fieldNumber(FieldDescriptor fieldDescriptor) {
        int field;
        ProtobufField protobuf = fieldDescriptor.getProperty(ProtobufField.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        field = ((ProtobufBuilder.ProtobufImpl) protobuf).tag;
        return field;
    }
    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object object) throws IOException {
        writeObject(fieldDescriptor, object, true);
        return this;
    }

    /**
     * Uses wire type 1 with eight little-endian bytes. With z set, 0.0 is omitted, and so is -0.0
     * because it compares equal.
     */
    public final void writeDouble(FieldDescriptor fieldDescriptor, double d, boolean z) throws IOException {
        if (z && d == 0.0d) {
            return;
        }
        writeVarint32(fieldNumber(fieldDescriptor) << 3 | 1);
        ByteBuffer order = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        this.output.write(order.putDouble(d).array());
    }

    /**
     * With z set, a zero is omitted. DEFAULT writes wire type 0 and a plain varint. SIGNED
     * zigzag-encodes first, so 0, -1, 1 and -2 become 0, 1, 2 and 3. FIXED uses wire type 5 with
     * four little-endian bytes, and any other encoding writes nothing.
     */
    public final void writeInt32(FieldDescriptor fieldDescriptor, int i, boolean z) throws IOException {
        if (z && i == 0) {
            return;
        }
        ProtobufField protobuf = fieldDescriptor.getProperty(ProtobufField.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        ProtobufBuilder.ProtobufImpl config = (ProtobufBuilder.ProtobufImpl)protobuf;
        int fNumber = config.tag;
        switch (config.intEncoding) {
            case DEFAULT:
                writeVarint32(fNumber << 3);
                writeVarint32(i);
                break;
            case SIGNED:
                writeVarint32(fNumber << 3);
                writeVarint32(i << 1 ^ i >> 31);
                break;
            case FIXED:
                writeVarint32(fNumber << 3 | 5);
                this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
                break;
            default:
                break;
        }
    }
    @Override
    public final ObjectEncoderContext addBoolean(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        // A boolean goes out as int 1 or 0, so false is omitted.
        writeInt32(fieldDescriptor, z ? 1 : 0, true);
        return this;
    }
    @Override
    public final ObjectEncoderContext addInt(FieldDescriptor fieldDescriptor, int i) throws IOException {
        writeInt32(fieldDescriptor, i, true);
        return this;
    }

    @Override // unnamed.ObjectEncoderContext
    public final ObjectEncoderContext addDouble(FieldDescriptor fieldDescriptor, double d) throws IOException {
        writeDouble(fieldDescriptor, d, true);
        return this;
    }
    @Override
    public final ObjectEncoderContext addLong(FieldDescriptor fieldDescriptor, long j) throws IOException {
        writeInt64(fieldDescriptor, j, true);
        return this;
    }

    /**
     * Follows the writeInt32 scheme for 64-bit values: a plain varint, zigzag through j >> 63 ^ j
     * << 1, or FIXED as wire type 1 with eight little-endian bytes.
     */
    public final void writeInt64(FieldDescriptor fieldDescriptor, long j, boolean z) throws IOException {
        if (z && j == 0) {
            return;
        }
        ProtobufField protobuf = fieldDescriptor.getProperty(ProtobufField.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        ProtobufBuilder.ProtobufImpl config = (ProtobufBuilder.ProtobufImpl)protobuf;
        int fNumber = config.tag;
        switch (config.intEncoding) {
            case DEFAULT:
                writeVarint32(fNumber << 3);
                writeVarint64(j);
                break;
            case SIGNED:
                writeVarint32(fNumber << 3);
                writeVarint64(j >> 63 ^ j << 1);
                break;
            case FIXED:
                writeVarint32(fNumber << 3 | 1);
                this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(j).array());
                break;
            default:
                break;
        }
    }

    public final void writeObject(FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence sequence = (CharSequence)obj;
            if (z && sequence.length() == 0) {
                return;
            }
            // Writes the tag with wire type 2, then the UTF-8 byte length, then the bytes; for
            // example, field 3 gives tag 26. With z set, an empty string is omitted.
            writeVarint32(fieldNumber(fieldDescriptor) << 3 | 2);
            byte[] bytes = sequence.toString().getBytes(UTF8);
            writeVarint32(bytes.length);
            this.output.write(bytes);
            return;
        }
        if (obj instanceof Collection) {
            // Each element is written under the same field as a repeated value, with z cleared so
            // zero or empty elements still appear. An empty collection writes nothing.
            for (Object next : (Collection<?>)obj) {
                writeObject(fieldDescriptor, next, false);
            }
            return;
        }
        if (obj instanceof Map) {
            // Each entry becomes its own length-delimited nested field, encoded by
            // nullFieldHelper.
            for (Map.Entry entry : ((Map<?,?>)obj).entrySet()) {
                writeNested(nullFieldHelper, fieldDescriptor, entry, false);
            }
            return;
        }
        // Double and Float are tested before the general Number branch, which would otherwise send
        // them through writeInt64. A Float uses wire type 5 with four little-endian bytes.
        if (obj instanceof Double) {
            writeDouble(fieldDescriptor, ((Double)obj), z);
            return;
        }
        if (obj instanceof Float) {
            float floatValue = (Float)obj;
            if (z && floatValue == 0.0f) {
                return;
            }
            writeVarint32(fieldNumber(fieldDescriptor) << 3 | 5);
            this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return;
        }
        // Any other Number, such as Integer or Short, is widened to long and written as int64.
        if (obj instanceof Number) {
            writeInt64(fieldDescriptor, ((Number)obj).longValue(), z);
            return;
        }
        if (obj instanceof Boolean) {
            writeInt32(fieldDescriptor, (boolean) (obj) ? 1 : 0, z);
            return;
        }
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[])obj;
            if (z && bytes.length == 0) {
                return;
            }
            writeVarint32(fieldNumber(fieldDescriptor) << 3 | 2);
            writeVarint32(bytes.length);
            this.output.write(bytes);
            return;
        }
        Class<?> type = obj.getClass();
        // The lookup uses getClass(), so a subclass matches only if its own class is registered.
        Encoder encoder = (Encoder) this.valueEncoders.get(type);
        if (encoder != null) {
            writeNested(encoder, fieldDescriptor, obj, z);
        } else {
            Class<?> valueType = obj.getClass();
            BaseEncoder valueEncoder = (ValueEncoder) this.valueEncoders2.get(valueType);
            if (valueEncoder != null) {
                ValueEncoderContext context = this.fieldWriter;
                // Resets the shared context to this field and this skip flag before handing it to
                // the value encoder.
                context.valueEncoded = false;
                context.fieldValue = fieldDescriptor;
                context.flag = z;
                valueEncoder.encode(obj, context);
            } else if (obj instanceof ProtoEnum) {
                // Enum values are always written with skipping on, so an enum whose number or
                // ordinal is 0 is never written.
                writeInt32(fieldDescriptor, ((ProtoEnum)obj).getNumber(), true);
            } else if (obj instanceof Enum) {
                writeInt32(fieldDescriptor, ((Enum<?>) obj).ordinal(), true);
            } else {
                // Any unmatched object goes to the fallback encoder as a nested message.
                writeNested(this.fallbackEncoder, fieldDescriptor, obj, z);
            }
        }
    }

    // Encodes once into a counting stream to get the size, then writes the length-delimited field.
    public final void writeNested(Encoder encoder, FieldDescriptor field, Object object, boolean prefixByte) throws IOException {
        ByteCountingStream counter = new ByteCountingStream();
        counter.count = 0L;
        long length;
        try {
            // The real stream is restored in finally, so a failing encoder does not leave the
            // counter installed. The counter is closed on both paths, and a close failure is added
            // as a suppressed exception.
            OutputStream savedOut = this.output;
            this.output = counter;
            try {
                encoder.encode(object, this);
            } finally {
                this.output = savedOut;
            }
            length = counter.count;
        } catch (Throwable t) {
            try {
                counter.close();
            } catch (Throwable suppressed) {
                t.addSuppressed(suppressed);
            }
            throw t;
        }
        counter.close();

        // With prefixByte set, an empty nested message writes nothing at all, not even its tag.
        if (prefixByte && length == 0L) {
            return;
        }

        int fieldNumber = fieldNumber(field);
        int compositeTag = fieldNumber << 3;
        int wireType = compositeTag | 2;
        this.writeVarint32(wireType);
        this.writeVarint64(length);
        // The encoder runs a second time against the real stream. It must emit exactly the bytes
        // it emitted while being counted, or the length prefix will not match.
        encoder.encode(object, this);
    }

    /**
     * Emits seven bits per byte, lowest group first, with the high bit marking that more bytes
     * follow; for example, 300 becomes 0xAC 0x02. The unsigned shift makes the loop end for
     * negative values too.
     */
    public final void writeVarint32(int value) throws IOException {
        int v = value;
        while ((long)(v & ~0x7f) != 0) {
            output.write((v & 0x7f) | 0x80);
            v>>>=7;
        }
        output.write(v & 127);
    }

    public final void writeVarint64(long value) throws IOException {
        long v = value;
        while ((v & ~0x7f) != 0) {
            output.write((((int) v) & 0x7f) | 0x80);
            v>>>=7;
        }
        output.write(((int) v) & 127);
    }

    static {
        // Builds the map-entry descriptors: key with tag 1 and value with tag 2. Each carries its
        // ProtobufField config in an unmodifiable property map.
        ProtobufBuilder keyBuilder = ProtobufBuilder.builder();
        keyBuilder.tag = 1;
        HashMap keyMap = MapFactory.hashMapOf(ProtobufField.class, keyBuilder.build());
        keyDescriptor = new FieldDescriptor("key", MapCopies.unmodifiable(keyMap));
        ProtobufBuilder valueBuilder = ProtobufBuilder.builder();
        valueBuilder.tag = 2;
        HashMap valueMap = MapFactory.hashMapOf(ProtobufField.class, valueBuilder.build());
        valueDescriptor = new FieldDescriptor("value", MapCopies.unmodifiable(valueMap));
        nullFieldHelper = new MapEntryEncoder();
    }
}

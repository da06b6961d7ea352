/*
 * Adapts UnknownFieldSet3 to the UnknownFieldSchema operations for LiteMessage. It adds fields
 * under wire tags, gets or installs a message's set, merges two sets, computes sizes and writes
 * the sets out. Each add packs the field number and a wire type into one tag as number << 3 |
 * type. getBuilderFromMessage swaps the shared default instance for a fresh set before returning
 * it, so adds never reach the default. makeImmutable and toImmutable clear the mutable flag.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSetSchema extends UnknownFieldSchema {
    /**
     * Wire type 5 marks a fixed 32-bit field; field 4 gives tag 4 << 3 | 5 = 37.
     */
    @Override
    public final void addFixed32(int i, int i2, Object obj) {
        ((UnknownFieldSet3) obj).addField(i << 3 | 5, Integer.valueOf(i2));
    }

    /**
     * Wire type 1 marks a fixed 64-bit field; field 4 gives tag 33.
     */
    @Override
    public final void addFixed64(int i, long j, Object obj) {
        ((UnknownFieldSet3) obj).addField(i << 3 | 1, Long.valueOf(j));
    }

    /**
     * Wire type 3 starts a group, and the nested set is stored as its value.
     */
    @Override
    public final void addGroup(int i, Object obj, Object obj2) {
        ((UnknownFieldSet3) obj).addField(i << 3 | 3, (UnknownFieldSet3) obj2);
    }

    @Override
    public final void addLengthDelimited(Object obj, int i, ByteString bytes) {
        ((UnknownFieldSet3) obj).addField(i << 3 | 2, bytes);
    }

    /**
     * Varints use wire type 0, so the tag is just the shifted field number; field 4 gives 32.
     */
    @Override
    public final void addVarint(int i, long j, Object obj) {
        ((UnknownFieldSet3) obj).addField(i << 3, Long.valueOf(j));
    }

    @Override
    public final UnknownFieldSet3 getBuilderFromMessage(Object obj) {
        UnknownFieldSet3 unknownFieldSet2 = ((LiteMessage) obj).unknownFields;

        // A message still holding the shared default gets its own new set, stored back on the
        // message before it is returned.
        if (unknownFieldSet2 == UnknownFieldSet3.DEFAULT_INSTANCE) {
            UnknownFieldSet3 unknownFieldSet3 = new UnknownFieldSet3();
            ((LiteMessage) obj).unknownFields = unknownFieldSet3;
            return unknownFieldSet3;
        }
        return unknownFieldSet2;
    }

    @Override
    public final UnknownFieldSet3 getFromMessage(Object obj) {
        return ((LiteMessage) obj).unknownFields;
    }

    @Override
    public final int getSerializedSize(Object obj) {
        return ((UnknownFieldSet3) obj).computeSize();
    }

    /**
     * Sizes each entry as a message-set item: two tags for field 1, a uint32 type id in field 2
     * taken from tag >>> 3, and the bytes in field 3. Every value must be a ByteString, or the
     * cast fails. The total is cached in memoizedSize, where -1 means not yet computed.
     */
    @Override
    public final int getSerializedSizeAsMessageSet(Object obj) {
        UnknownFieldSet3 unknownFieldSet2 = (UnknownFieldSet3) obj;
        int i2 = unknownFieldSet2.memoizedSize;
        if (i2 != -1) {
            return i2;
        }
        int i3 = 0;
        for (int i4 = 0; i4 < unknownFieldSet2.count; i4++) {
            int i5 = unknownFieldSet2.tags[i4] >>> 3;
            ByteString bytes = (ByteString) unknownFieldSet2.values[i4];
            int tagsSize = CodedOutputStream.computeTagSize(1) * 2;
            int numberSize = CodedOutputStream.computeUInt32Size(2, i5) + tagsSize;
            int bytesSize = CodedOutputStream.computeBytesSize(3, bytes);
            i3 += bytesSize + numberSize;
        }
        unknownFieldSet2.memoizedSize = i3;
        return i3;
    }

    @Override
    public final void makeImmutable(Object obj) {
        ((LiteMessage) obj).unknownFields.mutable = false;
    }

    @Override
    public final UnknownFieldSet3 merge(Object obj, Object obj2) {
        UnknownFieldSet3 unknownFieldSet2 = (UnknownFieldSet3) obj;
        UnknownFieldSet3 unknownFieldSet3 = (UnknownFieldSet3) obj2;
        // An incoming empty default set leaves the first set as it is and returns it without
        // copying.
        if (unknownFieldSet3.equals(UnknownFieldSet3.DEFAULT_INSTANCE)) {
            return unknownFieldSet2;
        }
        // Otherwise a new mutable set holds the first set's entries followed by the second's, e.g.
        // counts 2 and 3 give 5 entries, and neither input is changed.
        int i = unknownFieldSet2.count + unknownFieldSet3.count;
        int[] tags = Arrays.copyOf(unknownFieldSet2.tags, i);

        System.arraycopy(unknownFieldSet3.tags, 0, tags, unknownFieldSet2.count, unknownFieldSet3.count);
        Object[] values = Arrays.copyOf(unknownFieldSet2.values, i);
        System.arraycopy(unknownFieldSet3.values, 0, values, unknownFieldSet2.count, unknownFieldSet3.count);
        return new UnknownFieldSet3(i, tags, values, true);
    }

    @Override
    public final UnknownFieldSet3 newBuilder() {
        return new UnknownFieldSet3();
    }

    @Override
    public final void setBuilderToMessage(Object obj, Object obj2) {
        ((LiteMessage) obj).unknownFields = (UnknownFieldSet3) obj2;
    }

    @Override
    public final void setToMessage(LiteMessage message, Object obj) {
        message.unknownFields = (UnknownFieldSet3) obj;
    }

    @Override
    public final UnknownFieldSet3 toImmutable(Object obj) {
        UnknownFieldSet3 unknownFieldSet2 = (UnknownFieldSet3) obj;
        unknownFieldSet2.mutable = false;
        return unknownFieldSet2;
    }

    @Override
    public final void writeAsMessageSetTo(Object obj, Writer writer) throws IOException {
        UnknownFieldSet3 unknownFieldSet2 = (UnknownFieldSet3) obj;
        // Both getClass calls serve only as null checks.
        unknownFieldSet2.getClass();
        CodedOutputStreamWriter streamWriter = (CodedOutputStreamWriter) writer;
        streamWriter.getClass();
        if (Writer.FieldOrder.ASCENDING == Writer.FieldOrder.DESCENDING) {
            for (int i = unknownFieldSet2.count - 1; i >= 0; i--) {
                streamWriter.writeMessageSetItem(unknownFieldSet2.tags[i] >>> 3, unknownFieldSet2.values[i]);
            }
        } else {
            // Each entry is written as a message-set item under its field number, tag >>> 3, in
            // insertion order.
            for (int i2 = 0; i2 < unknownFieldSet2.count; i2++) {
                streamWriter.writeMessageSetItem(unknownFieldSet2.tags[i2] >>> 3, unknownFieldSet2.values[i2]);
            }
        }
    }

    @Override
    public final void writeTo(Object obj, Writer writer) throws IOException {
        ((UnknownFieldSet3) obj).writeTo(writer);
    }
}

/*
 * Growable list of protobuf unknown fields: each slot pairs a tag, with the field number in the
 * upper bits and the wire type in the low three, with a value whose type the wire type fixes
 * (Long, ByteSequence, nested UnknownFieldSet3 or Integer). addField appends while mutable is
 * true; computeSize and writeTo walk the slots in insertion order and switch on the wire type, and
 * equals and hashCode look only at the first count slots. DEFAULT_INSTANCE is empty and immutable.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet3 {
    public static final UnknownFieldSet3 DEFAULT_INSTANCE = new UnknownFieldSet3(0, new int[0], new Object[0], false);
    public int count;
    public boolean mutable;
    /**
     * -1 means not yet computed; addField does not reset it, so computeSize must come after the
     * last append or an old total is returned.
     */
    public int memoizedSize = -1;
    public int[] tags;
    public Object[] values;

    public UnknownFieldSet3() {
        // New sets start mutable with room for 8 fields.
        this(0, new int[8], new Object[8], true);
    }

    public UnknownFieldSet3(int i, int[] iArr, Object[] objArr, boolean z) {
        this.count = i;
        this.tags = iArr;
        this.values = objArr;
        this.mutable = z;
    }

    public final int computeSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.count; i3++) {
            int i4 = this.tags[i3];
            // Tag 26 splits into field 26 >>> 3 = 3 and wire type 26 & 7 = 2.
            int i5 = i4 >>> 3;
            int i6 = i4 & 7;
            if (i6 == 0) {
                i2 = CU.n0(i5, (Long) this.values[i3]) + i2;
            } else if (i6 == 1) {
                ((Long) this.values[i3]).longValue();
                // Wire types 1 and 5 hold fixed-width values, so only the field number feeds the
                // size; the value is unboxed just to enforce its type.
                i2 = CU.X(i5) + i2;
            } else if (i6 == 2) {
                i2 = CU.R(i5, (ByteSequence) this.values[i3]) + i2;
            } else if (i6 == 3) {
                // Groups add CU.k0 of the field number twice, matching the two H0 calls in
                // writeTo, plus the nested set's own size.
                i2 = (CU.k0(i5) * 2) + ((UnknownFieldSet3) this.values[i3]).computeSize() + i2;
            } else if (i6 == 5) {
                ((Integer) this.values[i3]).intValue();
                i2 = CU.V(i5) + i2;
            } else {
                // Wire types 4, 6 and 7 are rejected.
                throw new IllegalStateException(ProtocolErrors.invalidWireType());
            }
        }
        this.memoizedSize = i2;
        return i2;
    }

    public final void addField(int i, Object obj) {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        int i2 = this.count;
        int[] iArr = this.tags;
        if (i2 == iArr.length) {
            // Grows by half when full, or by 8 below 4 slots: 8 becomes 12, then 18, and an empty
            // mutable array becomes 8. Both arrays grow together so indices stay aligned.
            int i3 = (i2 < 4 ? 8 : i2 >> 1) + i2;
            this.tags = Arrays.copyOf(iArr, i3);
            this.values = Arrays.copyOf(this.values, i3);
        }
        int[] iArr2 = this.tags;
        int i4 = this.count;
        iArr2[i4] = i;
        this.values[i4] = obj;
        this.count = i4 + 1;
    }

    public final void writeTo(FieldWriter fieldWriter) throws IOException {
        if (this.count == 0) {
            return;
        }
        // Only a StreamFieldWriter works; any other FieldWriter fails the cast.
        StreamFieldWriter writer = (StreamFieldWriter) fieldWriter;
        writer.getClass();
        FieldWriter.Order order = FieldWriter.Order.ASCENDING;
        for (int i = 0; i < this.count; i++) {
            int i2 = this.tags[i];
            Object[] objArr = this.values;
            Object obj = objArr[i];
            int i3 = i2 >>> 3;
            int i4 = i2 & 7;
            if (i4 == 0) {
                writer.writeInt64(i3, (Long) obj);
            } else if (i4 == 1) {
                writer.writeFixed64(i3, (Long) obj);
            } else if (i4 == 2) {
                writer.writeBytes(i3, (ByteSequence) obj);
            } else if (i4 == 3) {
                writer.getClass();
                FieldWriter.Order groupOrder = FieldWriter.Order.ASCENDING;
                CU output = writer.output;
                // Wraps the nested set between H0 calls with 3 and 4, protobuf's start-group and
                // end-group wire types; the nested set writes to the same writer.
                output.H0(i3, 3);
                ((UnknownFieldSet3) obj).writeTo(fieldWriter);
                output.H0(i3, 4);
            } else if (i4 == 5) {
                writer.writeFixed32(i3, (Integer) obj);
            } else {
                throw new RuntimeException(ProtocolErrors.invalidWireType());
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        UnknownFieldSet3 unknownFieldSet3 = (UnknownFieldSet3) (!(obj instanceof UnknownFieldSet3) ? null : obj);
        if (unknownFieldSet3 == null) {
            return false;
        }
        // Only the first count slots are compared, so spare capacity never affects equality.
        int i = this.count;
        if (i != unknownFieldSet3.count) {
            return false;
        }
        int[] iArr = this.tags;
        int[] iArr2 = unknownFieldSet3.tags;
        for (int i2 = 0; i2 < i; i2++) {
            if (iArr[i2] != iArr2[i2]) {
                return false;
            }
        }
        Object[] objArr = this.values;
        Object[] objArr2 = unknownFieldSet3.values;
        int i3 = this.count;
        for (int i4 = 0; i4 < i3; i4++) {
            if (!objArr[i4].equals(objArr2[i4])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.count;
        // Uses the same slots as equals. An empty set gives 527 * 31 = 16337, then (16337 + 17) *
        // 31 = 506974, plus 17 = 506991.
        int i2 = (527 + i) * 31;
        int[] iArr = this.tags;
        int i3 = 17;
        for (int i4 = 0; i4 < i; i4++) {
            i3 = (i3 * 31) + iArr[i4];
        }
        int i5 = (i2 + i3) * 31;
        Object[] objArr = this.values;
        int i6 = this.count;
        int i7 = 17;
        for (int i8 = 0; i8 < i6; i8++) {
            i7 = (i7 * 31) + objArr[i8].hashCode();
        }
        return i5 + i7;
    }
}

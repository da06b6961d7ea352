/*
 * Carries an immutable list of session entries across a Parcel. writeToParcel writes a count, then
 * each entry's fields in a fixed order, including a nested counted list of index and offset pairs.
 * The Parcel constructors read the same fields back in the same order, so any change on one side
 * must be mirrored on the other. Booleans travel as single bytes, and only the byte 1 reads back
 * as true.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionParcelable extends ParcelableCommand {
    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an empty typed
     * array.
     */
    public static final Parcelable.Creator<SessionParcelable> CREATOR = new Parcelable.Creator<SessionParcelable>() {
        @Override // android.os.Parcelable.Creator
        public final SessionParcelable createFromParcel(Parcel parcel) {
            return new SessionParcelable(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final SessionParcelable[] newArray(int size) {
            return new SessionParcelable[size];
        }
    };
    public final List<SessionEntry> items;

    /**
     * Pairs an int index with a long offset; on the wire the index comes first, then the offset.
     */
    public static final class EntryOffset {
        public final long offset;
        public final int index;

        public EntryOffset(int index, long offset) {
            this.index = index;
            this.offset = offset;
        }
    }

    public static final class SessionEntry {
        public final boolean active;
        public final boolean hidden;
        public final boolean locked;
        public final boolean muted;
        public final int level;
        public final int rank;
        public final int priority;
        public final long duration;
        public final long timestamp;
        public final long deadline;
        public final List<EntryOffset> entries;

        /**
         * unmodifiableList wraps the given list without copying it, so later changes to that
         * ArrayList show through entries.
         */
        public SessionEntry(long timestamp, boolean muted, boolean hidden, boolean locked, ArrayList entries, long duration, boolean active, long deadline, int priority, int level, int rank) {
            this.timestamp = timestamp;
            this.muted = muted;
            this.hidden = hidden;
            this.locked = locked;
            this.entries = Collections.unmodifiableList(entries);
            this.duration = duration;
            this.active = active;
            this.deadline = deadline;
            this.priority = priority;
            this.level = level;
            this.rank = rank;
        }

        /**
         * Reads the fields in writeToParcel order: timestamp, muted, hidden, locked, the offset
         * list, duration, active, deadline, priority, level, rank.
         */
        public SessionEntry(Parcel parcel) {
            this.timestamp = parcel.readLong();
            this.muted = parcel.readByte() == 1;
            this.hidden = parcel.readByte() == 1;
            this.locked = parcel.readByte() == 1;
            // The count comes from the parcel; a negative value makes the ArrayList constructor
            // throw IllegalArgumentException.
            int count = parcel.readInt();
            ArrayList offsets = new ArrayList(count);
            for (int index = 0; index < count; index++) {
                // Arguments are evaluated left to right, so the int index is read before the long
                // offset, matching the write order.
                offsets.add(new EntryOffset(parcel.readInt(), parcel.readLong()));
            }
            this.entries = Collections.unmodifiableList(offsets);
            this.duration = parcel.readLong();
            this.active = parcel.readByte() == 1;
            this.deadline = parcel.readLong();
            this.priority = parcel.readInt();
            this.level = parcel.readInt();
            this.rank = parcel.readInt();
        }
    }

    public SessionParcelable(Parcel parcel) {
        // Each SessionEntry advances the parcel's read position, so entries have to be read
        // strictly one after another.
        int count = parcel.readInt();
        ArrayList entries = new ArrayList(count);
        for (int index = 0; index < count; index++) {
            entries.add(new SessionEntry(parcel));
        }
        this.items = Collections.unmodifiableList(entries);
    }

    /**
     * Wraps the given list without copying it.
     */
    public SessionParcelable(ArrayList entries) {
        this.items = Collections.unmodifiableList(entries);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        List<SessionEntry> list = this.items;
        int size = list.size();
        // Example: one entry with two offsets writes the size 1, then a long, three bytes, the
        // count 2, two int-long pairs, a long, a byte, a long and three ints.
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            SessionEntry sessionEntry = list.get(index);
            parcel.writeLong(sessionEntry.timestamp);
            // Writing 1 or 0 lets the reader's == 1 test restore the flag.
            parcel.writeByte(sessionEntry.muted ? (byte) 1 : (byte) 0);
            parcel.writeByte(sessionEntry.hidden ? (byte) 1 : (byte) 0);
            parcel.writeByte(sessionEntry.locked ? (byte) 1 : (byte) 0);
            List<EntryOffset> offsets = sessionEntry.entries;
            int offsetCount = offsets.size();
            parcel.writeInt(offsetCount);
            for (int offsetIndex = 0; offsetIndex < offsetCount; offsetIndex++) {
                EntryOffset entryOffset = offsets.get(offsetIndex);
                parcel.writeInt(entryOffset.index);
                parcel.writeLong(entryOffset.offset);
            }
            parcel.writeLong(sessionEntry.duration);
            parcel.writeByte(sessionEntry.active ? (byte) 1 : (byte) 0);
            parcel.writeLong(sessionEntry.deadline);
            parcel.writeInt(sessionEntry.priority);
            parcel.writeInt(sessionEntry.level);
            parcel.writeInt(sessionEntry.rank);
        }
    }
}

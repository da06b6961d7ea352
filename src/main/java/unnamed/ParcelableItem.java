/*
 * Parcelable holding a key, value and priority. writeToParcel writes them as fields 1, 2 and 3
 * inside an object header, and the static CREATOR comes from ReminderCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableItem extends SafeParcelableBase
{
    public static final Parcelable.Creator<ParcelableItem> CREATOR = new ReminderCreator();

    public final String key;
    public final String value;
    public final int priority;


    @Override
    public final void writeToParcel(Parcel out, int dest)
    {
        int header = ParcelWriter2.beginObject(out, 20293);
        ParcelWriter2.writeString(out, 1, key);
        ParcelWriter2.writeString(out, 2, value);
        // Field 3 gets an explicit 4-byte header because the int is then written raw with
        // writeInt.
        ParcelWriter2.writeHeader(out, 3, 4);
        out.writeInt(priority);
        ParcelWriter2.finishObject(out, header);
    }

    public ParcelableItem(int i, String key, String value)
    {
        this.key = key;
        this.value = value;
        this.priority = i;
    }
}

/*
 * Holds a key and a string value and writes them into a Parcel as safe-parcelable fields 1 and 2;
 * CREATOR reads them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ContentValueParcelable extends SafeParcelableBase
{
    public static final Parcelable.Creator<ContentValueParcelable> CREATOR;
    public final String key;
    public final String valueString;
    
    static {
        CREATOR = new StringPairCreator2();
    }
    
    public ContentValueParcelable(final String key, final String valueString) {
        this.key = key;
        this.valueString = valueString;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The returned position is handed to finishObjectHeader after both strings are written,
        // which closes the object.
        final int i = ParcelWriter2.beginObjectHeader(parcel, 20293);
        ParcelWriter2.writeString(parcel, 1, this.key);
        ParcelWriter2.writeString(parcel, 2, this.valueString);
        ParcelWriter2.finishObjectHeader(parcel, i);
    }
}

package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringArrayParcelCreator2 implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelUtils.readHeader(parcel);
        String[] strings = null;
        int n = 0;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            final char c = (char)header;
            if (c != '\u0001') {
                if (c != '\u0002') {
                    ParcelUtils.skipUnknownField(parcel, header);
                }
                else {
                    strings = ParcelUtils.readStringArray(parcel, header);
                }
            }
            else {
                n = ParcelUtils.readInt(parcel, header);
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new StringArrayHolder(strings, n);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new StringArrayHolder[n];
    }
}

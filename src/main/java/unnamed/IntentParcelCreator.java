package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentParcelCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelUtils.readHeader(parcel);
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            if ((char)header != '\u0001') {
                ParcelUtils.skipUnknownField(parcel, header);
            }
            else {
                intent = ParcelUtils.readParcelable(parcel, header, Intent.CREATOR);
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new IntentHolder(intent);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new IntentHolder[n];
    }
}

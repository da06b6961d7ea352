package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class NumberTextParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position = ParcelUtils.readHeaderSize(parcel);
        int length = 0;
        String stringValue = null;
        while (parcel.dataPosition() < position) {
            int header = parcel.readInt();
            char id = (char) header;
            if (id == '\u0002') {
                length = ParcelUtils.readInt(parcel, header);
            }
            else if (id == '\u0003') {
                stringValue = ParcelUtils.readString(parcel, header);
            }
            else {
                ParcelUtils.skipUnknownField(parcel, header);
            }
        }
        ParcelUtils.finishObject(parcel, position);
        NumberTextParcel instance = new NumberTextParcel(0);
        instance.number = length;
        instance.text = stringValue;
        return instance;
    }

    @Override
    public final Object[] newArray(int size) {
        return new NumberTextParcel[size];
    }
}

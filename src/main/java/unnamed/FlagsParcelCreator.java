package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position = ParcelUtils.readHeaderSize(parcel);
        int highest = 0;
        boolean version2 = false;
        boolean alphabetSeed = false;
        int amount = 0;
        int mappedSize = 0;
        while (parcel.dataPosition() < position) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    highest = ParcelUtils.readInt(parcel, header);
                    break;
                case '\u0002':
                    version2 = ParcelUtils.readBoolean(parcel, header);
                    break;
                case '\u0003':
                    alphabetSeed = ParcelUtils.readBoolean(parcel, header);
                    break;
                case '\u0004':
                    amount = ParcelUtils.readInt(parcel, header);
                    break;
                case '\u0005':
                    mappedSize = ParcelUtils.readInt(parcel, header);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, header);
            }
        }
        ParcelUtils.finishObject(parcel, position);
        return new FlagsParcel(highest, version2, alphabetSeed, amount, mappedSize);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FlagsParcel[size];
    }
}

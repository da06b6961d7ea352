package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DetailsParcelCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelUtils.readHeaderSize(parcel);
		String name = null;
		String northLatitude = null;
		String phone = null;
		String address = null;
		String city = null;
		ParcelDate startDate = null;
		ParcelDate endDate = null;

		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			switch ((char) header) {
				case '\u0001':
					name = ParcelUtils.readString(parcel, header);
					break;
				case '\u0002':
					northLatitude = ParcelUtils.readString(parcel, header);
					break;
				case '\u0003':
					phone = ParcelUtils.readString(parcel, header);
					break;
				case '\u0004':
					address = ParcelUtils.readString(parcel, header);
					break;
				case '\u0005':
					city = ParcelUtils.readString(parcel, header);
					break;
				case '\u0006':
					startDate = ParcelUtils.<ParcelDate>readParcelable(parcel, header, ParcelDate.CREATOR);
					break;
				case '\u0007':
					endDate = ParcelUtils.readParcelable(parcel, header, ParcelDate.CREATOR);
					break;
				default:
					ParcelUtils.skipUnknownField(parcel, header);
			}
		}

		ParcelUtils.finishObject(parcel, end);
		return new DetailsParcel(name, northLatitude, phone, address, city, startDate, endDate);
	}

	@Override
	public final Object[] newArray(int size) {
		return new DetailsParcel[size];
	}
}

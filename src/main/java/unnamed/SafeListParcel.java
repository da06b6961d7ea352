/*
 * Parcelable that holds a version code and an optional list, written in ParcelWriter2's
 * header-framed field format and rebuilt through its creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import javax.annotation.Nullable;

public final class SafeListParcel extends SafeParcelableBase {
	public static final Parcelable.Creator<SafeListParcel> CREATOR = new SafeListParcelCreator();
	public final int versionCode;
	@Nullable
	public List items;

	public SafeListParcel(int i, @Nullable List list) {
		this.versionCode = i;
		this.items = list;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		// Field 1 is the version code as a 4-byte int and field 2 is the list; finishHeader closes
		// the frame opened at start.
		int start = ParcelWriter2.beginHeader(parcel, 20293);
		ParcelWriter2.writeHeader(parcel, 1, 4);
		parcel.writeInt(this.versionCode);
		ParcelWriter2.writeList(parcel, 2, this.items);
		ParcelWriter2.finishHeader(parcel, start);
	}
}

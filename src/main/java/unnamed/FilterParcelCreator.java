/*
 * Reads a FilterParcel from a parcel laid out as a sized block of tagged fields, each introduced
 * by an int header. Fields may arrive in any order or be absent, which leaves them null; ids this
 * reader does not know are skipped, so the block can carry extra fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FilterParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end offset of this object's block; the loop reads headers
        // until the data position reaches it.
        int position = ParcelFieldReader.readHeaderSize(parcel);
        InstructorFilter instructorFilter = null;
        String trainingTypeFilter = null;
        String publicaObjFilter = null;
        OuObjectFilter[] ouObjFilters = null;
        TypeFilter[] hETypeFilters = null;
        String[] constants = null;
        UserFilter[] userFilters = null;
        // If the same id appears twice, the later value overwrites the earlier one.
        while (parcel.dataPosition() < position) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    instructorFilter = ParcelFieldReader.readParcelable(parcel, header, InstructorFilter.CREATOR);
                    break;
                case 2:
                    trainingTypeFilter = ParcelFieldReader.readString(parcel, header);
                    break;
                case 3:
                    publicaObjFilter = ParcelFieldReader.readString(parcel, header);
                    break;
                case 4:
                    ouObjFilters = ParcelFieldReader.readTypedArray(parcel, header, OuObjectFilter.CREATOR);
                    break;
                case 5:
                    hETypeFilters = ParcelFieldReader.readTypedArray(parcel, header, TypeFilter.CREATOR);
                    break;
                case 6:
                    constants = ParcelFieldReader.readStringArray(parcel, header);
                    break;
                case 7:
                    userFilters = ParcelFieldReader.readTypedArray(parcel, header, UserFilter.CREATOR);
                    break;
                default:
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelFieldReader.finishObject(parcel, position);
        // Constructor arguments follow field ids 1 through 7 in order.
        return new FilterParcel(instructorFilter, trainingTypeFilter, publicaObjFilter, ouObjFilters, hETypeFilters, constants, userFilters);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FilterParcel[size];
    }
}

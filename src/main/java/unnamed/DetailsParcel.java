/*
 * Parcelable record of five strings and two ParcelDate values. It is written as one header-framed
 * object whose fields carry ids 1 through 7 in declaration order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DetailsParcel extends SafeParcelableBase {
   /**
    * The creator reads fields back by these ids and skips unknown ones. Changing an id on one side
    * without the other breaks round trips.
    */
   public static final Parcelable.Creator<DetailsParcel> CREATOR = new DetailsParcelCreator();
   public final String name;
   public final String email;
   public final String phone;
   public final String address;
   public final String city;
   public final ParcelDate startDate;
   public final ParcelDate endDate;

   public DetailsParcel(String name, String email, String phone, String address, String city, ParcelDate startDate, ParcelDate endDate) {
      super();
      this.name = name;
      this.email = email;
      this.phone = phone;
      this.address = address;
      this.city = city;
      this.startDate = startDate;
      this.endDate = endDate;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The returned header position must be passed to finishObjectHeader after the last field, so
      // the object's length can be recorded.
      int header = ParcelWriter2.beginObjectHeader(parcel, 20293);
      ParcelWriter2.writeString(parcel, 1, this.name);
      ParcelWriter2.writeString(parcel, 2, this.email);
      ParcelWriter2.writeString(parcel, 3, this.phone);
      ParcelWriter2.writeString(parcel, 4, this.address);
      ParcelWriter2.writeString(parcel, 5, this.city);
      // The flags are passed on to the nested dates' own writers.
      ParcelWriter2.writeParcelable(parcel, 6, this.startDate, flags);
      ParcelWriter2.writeParcelable(parcel, 7, this.endDate, flags);
      ParcelWriter2.finishObjectHeader(parcel, header);
   }
}
